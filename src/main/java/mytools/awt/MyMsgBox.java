/*
 * A modal message box that shows text over a lit copy of the given background, with a translated
 * OK button below, and that sizes, centres and shows itself from its constructor.
 */
package mytools.awt;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Toolkit;

import mytools.Trad;

//*****************************************************************************
//*cree une boite de message de taille adaptable
//*****************************************************************************
public class MyMsgBox extends MyDialog{

public MyMsgBox(Frame parent,String title,String txt,MyBackground back){
  super(parent,title);
  MyPanel panel = new MyPanel(new BorderLayout(0,0));
  //***** Fond
  panel.setBackgroundPicture(back.getLight(this));

  add(panel);
  addButton(Trad.get("_ButtonOK"),BTN_VALIDATE,panel,"South");
  Font font = new Font(getFont().getName(),Font.BOLD,getFont().getSize()+2);
  MyLabel label = new MyLabel(txt,font);
  // Text narrower than half the screen goes in a bold label; wider text goes in a read-only,
  // vertically scrolling area of 5 rows by 40 columns.
  if (label.getPreferredSize().width < Toolkit.getDefaultToolkit().getScreenSize().width/2
    ) panel.add("Center",label);
  else {
    TextArea lbl = new TextArea(txt,5,40,TextArea.SCROLLBARS_VERTICAL_ONLY);
    lbl.setFont(font);
    lbl.setEditable(false);
    panel.add("Center",lbl);
  }
  pack();
  setCenter();
  // As the dialog is modal, show() returns only after it is closed.
  show();
}
}
