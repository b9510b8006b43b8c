package mytools.awt;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

import mytools.Tools;

import outils.Msg;

//**************************************************************
//* Gere un fond d'ecran
//**************************************************************
public class MyBackground {
/**
 * These values index ALIGN_H_TEXT and ALIGN_V_TEXT, so the constants and the arrays must keep the
 * same order.
 */
public static final int ALIGN_H_MOSAIC = 0;
public static final int ALIGN_H_CENTER = 1;
public static final int ALIGN_H_LEFT = 2;
public static final int ALIGN_H_RIGHT = 3;
public static final int ALIGN_V_MOSAIC = 0;
public static final int ALIGN_V_CENTER = 1;
public static final int ALIGN_V_TOP = 2;
public static final int ALIGN_V_BOTTOM = 3;
public static final String[] ALIGN_H_TEXT = {"MOSAIC",
  "CENTER",
  "LEFT",
  "RIGHT"
};
public static final String[] ALIGN_V_TEXT = {"MOSAIC",
  "CENTER",
  "TOP",
  "BOTTOM"
};

//**************************************************************
public Color color;
public float ratio;   //facteur d'echelle de l'image
public Image iBack;
//**************************************************************
private int align;
private int valign;
/**
 * Built on first use by getLight(parent) and kept until razLight.
 */
private MyBackground lightBack;  //fond declaire avec une certaine lumiere
public int light;
//**************************************************************
//***cree un fond d'ecran avec une image
public MyBackground(URL urlImage,Frame frame,Applet applet,int light){
this(light);
ratio=1;
iBack = Tools.getImage(urlImage, applet);
// Loading runs asynchronously. realDraw skips the image while its width is still -1.
applet.prepareImage(iBack, frame);
// valign keeps CENTER from this(light).
align=ALIGN_H_MOSAIC;
}
//***cree un fond d'ecran avec une image avec un tracker
public MyBackground(URL urlImage, MediaTracker tc, int nImage, Applet applet,int light){
this(light);
ratio=1;
Msg.info(this,"Background().url="+urlImage,null);
iBack = Tools.getImage(urlImage, applet);
tc.addImage(iBack, nImage);
align=ALIGN_H_CENTER;valign=ALIGN_V_CENTER;
}
//***Cree un fond d'ecran avec une certaine luminosite
public MyBackground(int light){
ratio=1;
this.light=light;
align=ALIGN_H_CENTER;valign=ALIGN_V_CENTER;
}
//***retourne la version de lumiere definie a la creation
public MyBackground getLight(Component parent){
  // Only the light given at creation is cached.
  if (lightBack == null) lightBack =createLight(parent, light);
  return lightBack;
}
//***retourne un background avec la nouvelle lumiere
public MyBackground getLight(Component parent, int l){
  // Any other light builds a new background on every call.
  if (l==light) return getLight(parent);
  return createLight(parent, l);
}
//***supprime le dernier element light
public void razLight(){
  lightBack=null;
}
//***
public void loaded(MediaTracker tc, int nImage){
  // Dropping a failed image lets draw fall back to the colour or to the default background.
  if (tc.isErrorID(nImage)) iBack=null;
}
public void setAlign(int h,int v){
align = h;
valign = v;
}
public int getAlignH(){
  return align;
}
public int getAlignV(){
  return valign;
}
//***********************************************************
//***affiche le fond sur le composant parent si aucun defini
//***fond sur name
public void draw(Component name,Component parent,Graphics g,MyBackground defaut) {
  // The default is used only when this background has neither a colour nor an image.
  if ((color!=null) || (iBack!=null) || (defaut==null)) realDraw(name,parent,g);
  else defaut.draw(name,parent,g,null);
}
//*****************************************************
//***Affiche le background en fonction des codes de l'image
private void realDraw(Component name,Component parent,Graphics g){
  int x=0,dx,ix,iy;
  int y=0,dy;
  int wpar=parent.getSize().width;
  int hpar=parent.getSize().height;
  int wname=name.getSize().width;
  int hname=name.getSize().height;

  //***si ce n'est pas du mosaic et qu'il y a une couleur, elle est affiche dans tous les cas
  if ((align!=ALIGN_H_MOSAIC) && (color!=null)) {
    g.setColor(color);
    g.fillRect(0,0,wpar,hpar);
  }
  //***Si image dessine en consequence
  if ((iBack!=null) && (iBack.getWidth(name)!=-1)){
    // Scaled tile size, e.g. a 200x100 image with ratio 0.5 gives 100x50.
    dx=Math.round(iBack.getWidth(parent)*ratio);
    dy=Math.round(iBack.getHeight(parent)*ratio);
    switch (align){
      case ALIGN_H_MOSAIC  :
        //***mosaique: l'image est repetee sur toute la surface
        for(x=0;x<wname;x+=dx)
        for(y=0;y<hname;y+=dy) {
          // Converts name's coordinates into parent's space through screen positions.
          // getLocationOnScreen throws unless both components are showing.
          ix=x-parent.getLocationOnScreen().x+name.getLocationOnScreen().x;
          iy=y-parent.getLocationOnScreen().y+name.getLocationOnScreen().y;
          g.drawImage(iBack, ix, iy,
                  ix + dx, iy + dy,
                  0, 0, iBack.getWidth(parent), iBack.getHeight(parent), parent);
        }
        break;
      case ALIGN_H_CENTER  : x=(wname-dx)/2; break;
      case ALIGN_H_LEFT    : x=0; break;
      // e.g. wname 300 and dx 100 give x=200.
      case ALIGN_H_RIGHT   : x=wname-dx; break;
    }
    switch (valign){
      case ALIGN_V_CENTER  : y=(hname-dy)/2; break;
      case ALIGN_V_TOP     : y=0; break;
      case ALIGN_V_BOTTOM  : y=hname-dy; break;
    }
    ix=x-parent.getLocationOnScreen().x+name.getLocationOnScreen().x;
    iy=y-parent.getLocationOnScreen().y+name.getLocationOnScreen().y;
    //***hors mosaique l'image n'est dessinee qu'une fois
    if (align!=ALIGN_H_MOSAIC) g.drawImage(iBack, ix, iy,
              ix + dx, iy + dy,
              0, 0, iBack.getWidth(parent), iBack.getHeight(parent), parent);
  }
}
//**************************************************************
//Cree un fond d'une autre couleur
public MyBackground createLight(Component parent,int light){
  MyBackground back;
  back = new MyBackground(light);
  if (iBack!=null) {
    Image iMem;
    LightFilter filter;
    //**Si l'image existe on la clarifie
    filter = new LightFilter(light);
    iMem = filter.getFilteredImage(parent,iBack);
    parent.prepareImage(iMem, parent);
    back.iBack = iMem;
  }
  if (color==null) back.color=color;
  else { //***on eclaircit la couleur composante par composante
    int blue,red,green;
    // Each channel gets light added, clamped to 0..255: (250,100,0) with light 20 becomes
    // (255,120,20).
    blue =  Math.min(Math.max(color.getBlue()+light ,0),255);
    green = Math.min(Math.max(color.getGreen()+light,0),255);
    red =   Math.min(Math.max(color.getRed()+light   ,0),255);
    back.color=new Color(red,green,blue);
  }
  back.setAlign(align,valign);
  back.ratio=ratio;
  return back;
}

}
//**************************************************************
//MyBackground
//**************************************************************
