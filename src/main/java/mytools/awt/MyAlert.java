/*
 * Alert window that shows a centred message, with an optional OK button, sizes itself, centres
 * itself on the screen and shows itself from the constructor; both the OK button and the close box
 * dispose it.
 */
package mytools.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//**************************************************************
//* Petite fenetre d'alerte, centree et affichee a la creation
//**************************************************************
public class MyAlert extends Frame implements ActionListener {
//**************************************************************
public MyAlert(String title,String message,boolean withButton){
  super(title);
  setLayout(new BorderLayout());
  add("Center",new Label(message,Label.CENTER));
  // The label is fixed: the alert can show before Trad is loaded.
  if (withButton) {
    Panel pBtn=new Panel();
    Button bOK=new Button("OK");
    bOK.addActionListener(this);
    pBtn.add(bOK);
    add("South",pBtn);
  }
  addWindowListener(new WindowAdapter() {
    public void windowClosing(WindowEvent e) {dispose();}
  });
  pack();
  // pack gives the natural size; the width is then raised to at least 250 pixels so a short
  // message still makes a usable window.
  setSize(Math.max(getSize().width,250),getSize().height);
  // Centring uses the size after that widening, so it has to come after setSize.
  setLocation(
    (getToolkit().getScreenSize().width-getSize().width)/2,
    (getToolkit().getScreenSize().height-getSize().height)/2
  );
  setVisible(true);
}
//**************************************************************
public void actionPerformed(ActionEvent e){
  dispose();
}
}
