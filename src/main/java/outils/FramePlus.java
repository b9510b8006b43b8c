/*
 * Provides a top-level window with a menu bar and a message line along the bottom, and disposes of
 * itself when the user closes it. The frame is its own window listener, and only windowClosing
 * does any work.
 */
package outils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class FramePlus extends Frame implements WindowListener {
    public MenuBar BarreMenu = new MenuBar();

private Label labAide;
public FramePlus(String titre) {
this(titre,100);
}
public FramePlus(String titre, int hauteurAide) {
super(titre);

        this.setLayout(new BorderLayout());
        this.addWindowListener(this);
        this.setMenuBar(BarreMenu);
        // The height given to LabelP caps the pop-up that shows text too long for the label; the
        // one-argument constructor passes 100.
        labAide = new LabelP(hauteurAide);      this.add("South",labAide);
}
public void setMsg(String msg) {labAide.setText(msg);}
public void addMsg(String msg, String sep) {String aAjouter = labAide.getText();
        if (aAjouter==null) aAjouter = "";
        // The separator is added only when text is already shown: with A shown, addMsg("B", " --
        // ") gives "A -- B", while on an empty line it gives just B.
        if (!aAjouter.equals(""))            aAjouter += sep;
        aAjouter += msg;
        labAide.setText(aAjouter);}
public void windowActivated(WindowEvent e) {}
public void windowDeactivated(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
public void windowClosing(WindowEvent e) {dispose();}
}
