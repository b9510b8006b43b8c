package zenviTo;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

import mytools.Trad;
import mytools.awt.MyBackground;

import outils.BoiteModale;

public class BoiteAbout
    extends BoiteModale implements Constantes,Licence {

static final int MARGE_COPYRIGHT=5
                ,LARGEUR        = 500;


public BoiteAbout(Frame mere,AppletContext ctx) {
        super(mere,Trad.get("MenuHelpAbout"),ctx);
        this.setSize(LARGEUR,200);
        this.setVisible(true);
}


/**
 * The initializer below runs before the constructor body and reads EnvEM.background, so
 * EnvEM.chargeDefaut must have run first or getLight is called on null.
 */
MyBackground background;
{background = EnvEM.background.getLight(this,Constantes.BACK_LIGHT);}

public boolean imageUpdate(Image img
                          ,int infoflags
                          ,int x
                          ,int y
                          ,int width
                          ,int height) {

 // Under the ImageObserver contract, returning false stops further updates: a complete image
 // triggers one repaint, while abort or error only stop.
 if ((infoflags &ALLBITS)  !=0) {repaint();
                                 return false;}
 if ((infoflags &ABORT)    !=0) {
                                 return false;}
 if ((infoflags &ERROR)    !=0) {
                                 return false;}
 return true;
}

public void paint(Graphics g) {

 background.draw(this,this,g,null);

 setMargesV(getInsets().top,getInsets().bottom);

 g.setFont(new Font("TimesRoman",Font.BOLD,20));
  g.setColor(Color.red.darker()); ligneSuivante(g);
 ecritCentre(g,"Easy MEMO");

 g.setColor(Color.red.darker());
 g.setFont(new Font("TimesRoman",Font.PLAIN,14));
 ecritCentre(g,VERSION);


 g.setColor(Color.blue);
 g.setFont(new Font("TimesRoman",Font.BOLD,14));
 ligneSuivante(g);
 ecritCentre(g,COPYRIGHT);


 g.setColor(Color.black);
 g.setFont(new Font("Courier",Font.PLAIN,12));
 ligneSuivante(g);
 ecritCentre(g,EMAIL);

 g.setFont(new Font("Courier",Font.PLAIN,12));
 ajouteURL(g,TradProtected.get("ZSYS_SiteURL"));

 // MARGE_COPYRIGHT, which is 5, is passed on both sides for the notice lines written after this
 // call.
 setMargesH(MARGE_COPYRIGHT,MARGE_COPYRIGHT);
 g.setColor(Color.black);
 g.setFont(new Font("TimesRoman",Font.PLAIN,10));
 ligneSuivante(g);
 ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine1"));
 ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine2"));
 ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine3"));
 ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine4"));
 ligneSuivante(g);

 retaille();
}
}
