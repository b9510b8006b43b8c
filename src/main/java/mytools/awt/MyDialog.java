/*
 * A modal, fixed-size dialog whose buttons go through two overridable actions. The button
 * registered as BTN_DEFAULT and the window close box both call actionDefault, and the BTN_VALIDATE
 * button calls actionValidate; both actions just dispose the dialog unless a subclass overrides
 * them. Subclasses add buttons with addButton and can enable or disable the validate button.
 */
package mytools.awt;

import java.awt.Button;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

//**************************************************************
public class MyDialog extends Dialog implements WindowListener, ActionListener {
public static final int BTN_DEFAULT  =0;
public static final int BTN_VALIDATE =1;
private static final Cursor cursorHand = new Cursor(Cursor.HAND_CURSOR);
private Button bDefault;
private Button bValidate;


//****************************************************************
public MyDialog(Frame parent, String title) {
  super(parent, title,true);
  addWindowListener(this);
  setResizable(false);
}
//*****************************************************************
public void setCenter(){
  // Centres on the whole screen from the current size, so call it after pack() or setSize.
  this.setLocation(
    (getToolkit().getScreenSize().width-getSize().width)/2,
    (getToolkit().getScreenSize().height-getSize().height)/2
  );
}
//*****************************************************************
public void addButton(String lbl,int type,Container parent,String attrib) {
  Button bud;
  bud = new Button(lbl);
  bud.setCursor(cursorHand);
  // An empty attrib adds the button with no constraint; otherwise it is passed as the layout
  // constraint, e.g. "South" for a BorderLayout.
  if (attrib.equals("")) parent.add(bud);
  else parent.add(bud,attrib);
  bud.addActionListener(this);
  // Only the last button of each type is remembered; other type values still get this listener but
  // trigger no action.
  switch(type){
    case BTN_DEFAULT  : bDefault=bud;break;
    case BTN_VALIDATE : bValidate=bud;break;
  }
}
//*****************************************************************
public void actionDefault(){
  dispose();
}

//**************************************************************
public void validateEnabled(boolean b){
  if (bValidate!=null) bValidate.setEnabled(b);
}
//**************************************************************
public void actionValidate(){
  dispose();
}






public void windowActivated(WindowEvent e) {
}

public void windowDeactivated(WindowEvent e) {}

public void windowOpened(WindowEvent e) {}

public void windowIconified(WindowEvent e) {}

public void windowDeiconified(WindowEvent e) {}

public void windowClosing(WindowEvent e) {
  actionDefault();
}

public void windowClosed(WindowEvent e) {}

/**
 * Returning false stops further updates once the image is complete, failed or aborted; only a
 * complete load triggers a repaint.
 */
public boolean imageUpdate(Image img, int infoflags, int x, int y,int w, int h) {
  if ((infoflags&ALLBITS)!=0) {
    //****image completement chargee
    repaint();
    return false;
  }
  if ((infoflags&ERROR)!=0) {
    //****erreur lors de l'acces fichier
    return false;
  }
  if ((infoflags&ABORT)!=0) {
    //****chargement abandonne
    return false;
  }
  return true;
}

public void actionPerformed(ActionEvent e) {
  if (e.getSource()==bDefault ) actionDefault();
  if (e.getSource()==bValidate) actionValidate();
}

//**************************************************************
//MyDialog
//**************************************************************
}
