/*
 * A panel that paints a MyBackground behind its children. A panel without its own background uses
 * the one of the nearest enclosing MyPanel, drawn in this panel's coordinates, so nested panels
 * continue the same picture.
 */
package mytools.awt;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;

//**************************************************************
//Cree un panel avec la possibilite d'ajouter une image de fond
//**************************************************************
public class MyPanel extends Panel {
  //***********************************************************
  public MyBackground background;
  //*****************************************************************************
  public MyPanel(){
    this(new FlowLayout());
  }
  //****************************************************************************
  public MyPanel(LayoutManager layoutManager){
    super(layoutManager);
  }
  //****************************************************************************
  public void setBackgroundPicture(MyBackground back){
    background=back;
  }
  //*****************************************************************************
  public void paint(Graphics g){
  MyPanel owner;
    owner=getBackgroundOwner();
    if ((owner!=null) && (owner.background!=null)){
      // The owner gives the area the picture is laid out in and this panel is the drawing surface,
      // so MyBackground shifts the image by the difference of their screen positions.
      owner.background.draw(owner,this,g,null);
    }
    // Children are painted after the background so they stay on top.
    super.paint(g);
  }

  //****************************************************************************
  private MyPanel getBackgroundOwner(){
    if (background!=null) return this;
    // The search stops at the first panel with a background or at the first ancestor that is not a
    // MyPanel.
    if (getParent() instanceof MyPanel) return ((MyPanel)getParent()).getBackgroundOwner();
    return null;
  }
}
