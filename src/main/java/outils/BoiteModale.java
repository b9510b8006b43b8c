/*
 * Base of modal dialogs that draw text line by line: a subclass's paint calls setMargesV, which
 * resets y and the link zones, then setMargesH and the writing methods, each drawing at y and
 * moving y down one font line, and ends with retaille. ajouteURL also records the link's
 * rectangle, and a click inside it opens its URL through the AppletContext.
 */
package outils;

import java.applet.AppletContext;
import java.awt.Dialog;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Modal box that a subclass writes line by line in paint: the writing position goes down one line
 * of the current font for each line written, between the margins.
 */
public class BoiteModale extends Dialog {
AppletContext context;
/**
 * y is the top of the next line to write, in the dialog's coordinates; the margins are pixels from
 * each edge.
 */
int y, margeHaut, margeBas, margeGauche, margeDroite;
/**
 * Zone of each link written by ajouteURL, and its URL.
 */
Hashtable liens = new Hashtable();

public BoiteModale(Frame mere, String titre, AppletContext context) {
        super(mere, titre, true);
        this.context = context;
        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {dispose();}
        });
        addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {clicURL(e.getX(), e.getY());}
        });
}

/**
 * Each paint starts here, so the writing position goes back to the top.
 */
public void setMargesV(int haut, int bas) {
        margeHaut = haut;
        margeBas = bas;
        y = haut;
        liens.clear();
}

public void setMargesH(int gauche, int droite) {
        margeGauche = gauche;
        margeDroite = droite;
}

/**
 * Moves the writing position down to at least v, never up: y 56 with v 200 gives 200, with v 10 it
 * stays 56.
 */
public void setMaxV(int v) {
        if (y < v) y = v;
}

public void ligneSuivante(Graphics g) {
        y += g.getFontMetrics().getHeight();
}

public void ecritCentre(Graphics g, String texte) {
        FontMetrics fm = g.getFontMetrics();
        // Centres the text between the margins: width 300, margins 5 and 5, text 40 wide gives x =
        // 5+(300-10-40)/2 = 130.
        ecrit(g, texte, margeGauche + (getSize().width - margeGauche - margeDroite - fm.stringWidth(texte)) / 2);
}

public void ecritGauche(Graphics g, String texte) {
        ecrit(g, texte, margeGauche);
}

public void ajouteURL(Graphics g, String url) {
        FontMetrics fm = g.getFontMetrics();
        int x = margeGauche + (getSize().width - margeGauche - margeDroite - fm.stringWidth(url)) / 2;
        // The underline sits one pixel below the baseline, which ecrit puts at y plus the ascent;
        // it is taken before ecrit moves y down.
        int souligne = y + fm.getAscent() + 1;
        // The click zone covers the whole line height from the line's top.
        liens.put(new Rectangle(x, y, fm.stringWidth(url), fm.getHeight()), url);
        ecrit(g, url, x);
        g.drawLine(x, souligne, x + fm.stringWidth(url), souligne);
}

/**
 * Fits the height to what paint wrote; an unchanged height is left alone, so it does not repaint
 * forever.
 */
public void retaille() {
        if (getSize().height != y + margeBas) setSize(getSize().width, y + margeBas);
}

void ecrit(Graphics g, String texte, int x) {
        FontMetrics fm = g.getFontMetrics();
        // drawString takes the baseline, so the ascent is added to the line's top.
        g.drawString(texte, x, y + fm.getAscent());
        y += fm.getHeight();
}

void clicURL(int x, int y) {
        Enumeration zones = liens.keys();
        while (zones.hasMoreElements()) {
                Rectangle zone = (Rectangle) zones.nextElement();
                if (zone.contains(x, y)) {
                        try {
                                // Every zone that contains the point is opened; a malformed URL or
                                // a failing showDocument is reported through Msg.erreur.
                                context.showDocument(new URL((String) liens.get(zone)), "_blank");
                        } catch (Exception e) {
                                Msg.erreur("BoiteModale.url", e);
                        }
                }
        }
}
}
