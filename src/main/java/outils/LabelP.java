/*
 * Shows a label that, when its text is wider than the label, takes a hand cursor and opens a
 * read-only pop-up with the full text on press, then closes the pop-up when the mouse leaves. Each
 * paint decides again whether the label listens to its own mouse events, and win keeps the open
 * pop-up so the next press or exit disposes of it.
 */
package outils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class LabelP extends Label implements MouseListener {
 static Cursor cHand    = new Cursor(Cursor.HAND_CURSOR);
 static Cursor cDefault = new Cursor(Cursor.DEFAULT_CURSOR);
 Window win;
 int hauteur;

LabelP(int hauteur) {this.hauteur = hauteur;}
public void paint(Graphics g) {super.paint(g);
  if  (this.getFontMetrics(this.getFont()).stringWidth(this.getText())>this.getSize().width) {
       this.setCursor(cHand);
       // Removed first, so repeated repaints keep a single press handler.
       this.removeMouseListener(this);
       this.addMouseListener(this);
  } else {this.setCursor(cDefault);
          this.removeMouseListener(this) ; }
}
public void mouseClicked(MouseEvent e) {}
public void mouseReleased(MouseEvent e)  {}
public void mouseEntered(MouseEvent e)  {}
public void mouseExited(MouseEvent e) {if (win!=null) win.dispose();}
public void mousePressed(MouseEvent e)  {
TextArea tx = new TextArea(getText(),10,10,TextArea.SCROLLBARS_NONE);
tx.setEditable(false);
tx.setBackground(new Color(255,255,225));
// The height is limited by the label's distance from the top of the screen, so the pop-up placed
// just above it stays on screen: at y 60 with hauteur 100 it is 60 high.
int hauteur = Math.min(this.hauteur,getLocationOnScreen().y);

    if (win!=null) win.dispose();
    // The cast needs the label's parent to be a Frame, as it is when FramePlus adds the label
    // directly.
    win = new Window((Frame)getParent());
    win.add(tx);
    win.setSize(getSize().width,hauteur);
    win.setLocation(getLocationOnScreen().x,getLocationOnScreen().y-hauteur);
    win.show();
}
}
