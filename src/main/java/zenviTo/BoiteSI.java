/*
 * Modal info box listing the Java version and vendor, the operating system and the screen size,
 * written with BoiteModale's line writer and resized after each paint.
 */
package zenviTo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;

import mytools.Trad;

import outils.BoiteModale;

/**
 * Info box: the system the game runs on.
 */
public class BoiteSI
    extends BoiteModale implements Constantes,Licence {

static final int MARGE   = 10
                ,LARGEUR = 400;

public BoiteSI(Frame mere) {
        // A null context is passed; the box writes no link, so clicURL never reaches it.
        super(mere,Trad.get("MenuHelpInfo"),null);
        this.setSize(LARGEUR,100);
        this.setVisible(true);
}

public void paint(Graphics g) {
 Dimension ecran = getToolkit().getScreenSize();

 // The top inset is the first line's top, so text starts below the title bar; the bottom inset is
 // the bottom margin used by retaille.
 setMargesV(getInsets().top,getInsets().bottom);
 setMargesH(MARGE,MARGE);
 g.setColor(Color.black);
 g.setFont(new Font("Courier",Font.PLAIN,12));
 ligneSuivante(g);
 ecritGauche(g,Trad.get("InfoJava")+" "+System.getProperty("java.version")
                                  +" ("+System.getProperty("java.vendor")+")");
 ecritGauche(g,Trad.get("InfoSystem")+" "+System.getProperty("os.name")
                                    +" "+System.getProperty("os.version")
                                    +" ("+System.getProperty("os.arch")+")");
 ecritGauche(g,Trad.get("InfoScreen")+" "+ecran.width+" x "+ecran.height);
 ligneSuivante(g);

 retaille();
}
}
