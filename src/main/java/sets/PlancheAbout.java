/*
 * Shows a modal "about" panel for a game set: the card back, the set's title, version and author,
 * then blocks of statistics on game sounds, scenarios and cards, followed by the optional email
 * and web site. The constructor works out every statistic string once and stores it in fields, and
 * paint only reads those fields. paint lays the text out with the writing helpers inherited from
 * BoiteModale, starting beside the card image and finishing with retaille(). imageUpdate repaints
 * the panel once the card back has fully loaded.
 */
package sets;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;

import mytools.Trad;
import mytools.awt.MyBackground;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * Une boite modale qui affiche les infos sur l'auteur du set
*/
public class PlancheAbout extends BoiteModale implements Constantes { 
    /**
     * Card back of the set. Its width sets where the title text starts, and its height sets where
     * the statistics start; it is also shown at the top left.
     */
    Image image; // Image de 1 cartes pour le dos
    MyBackground background;
    int nbImages;
    String tailleImage;
    String son;

    GameSet set;
    String cardSounds;
    String cardComment;
    String scenarioId;
    String scenarioDiff;

    // Les polices de caractères
    Font fTitre;
    Font fTexte;

    // Largeur de la boite
    static final int LARGEUR = 400;
    // Marges (toutes)
    static final int MARGIN = 5;
    // Marges supérieures ou inférieure entre 2 blocs de stats
    static final int STAT_MARGIN_V = 25;
    // Marge gauche des données statistiques
    static final int STAT_MARGIN_H = 30;
    
    public PlancheAbout(Frame owner, GameSet set, AppletContext context) {
        super (owner, Trad.get("SetAboutTitle"), context);
        if (set.background != null) {
            // Optional: when the set has no background, this stays null and paint skips drawing
            // it.
            background = set.background.getLight(this);
        }

        fTitre = new Font("Courier", Font.BOLD, 12);
        fTexte = new Font("Courier", Font.PLAIN, 12);

        this.set = set;
        this.image = set.iDos;
        this.nbImages = set.cardsList.size();
        // Passing this makes the dialog the image observer. Until the image is loaded, AWT returns
        // -1 for each dimension.
        this.tailleImage = new StringBuffer().append(image.getWidth(this))
                                             .append(" x ")
                                             .append(image.getHeight(this))
                                             .toString();

        // A card counts for sounds when soundFile is non-empty, and for comments when htmlHelpEnd
        // is non-empty.
        int nSon = 0;
        int nComment = 0;
        Enumeration enumeration = set.cardsList.keys();
        while (enumeration.hasMoreElements()) {
            CardDesc desc = (CardDesc) set.cardsList.get(enumeration.nextElement());
            if (!desc.soundFile.equals("")) nSon ++;
            if (!desc.htmlHelpEnd.equals("")) nComment ++;
        }

        // With 10 cards: 10 give "All", 4 give "4 / 10", 0 give "None". A set with no cards has 0
        // == 0, so it takes the "All" branch.
        cardSounds = Trad.get("SetAboutNone");
        if (nSon == nbImages) 
            cardSounds = Trad.get("SetAboutAll");
        else if (nSon != 0)
            cardSounds = new StringBuffer().append(nSon)
                                           .append(" / ").append(nbImages)
                                           .toString();

        cardComment = Trad.get("SetAboutNone");
        if (nComment == nbImages) 
            cardComment = Trad.get("SetAboutAll");
        else if (nComment != 0)
            cardComment = new StringBuffer().append(nComment)
                                            .append(" / ").append(nbImages)
                                            .toString();

        // Game sounds are measured against a fixed three: 2 give "2 / 3". Any size other than 0 or
        // 3, including more than 3, falls to the default branch.
        switch (set.listeSons.size()) {
            case 0 :    son = Trad.get("SetAboutNone");
                        break;
            case 3 :    son = Trad.get("SetAboutAll");
                        break;
            default :   son = new StringBuffer().append(set.listeSons.size())
                                                .append(" / 3")
                                                .toString();
        }

        // Counts scenarios of each type separately, using the difficulty summary in
        // getScenarioDiff.
        scenarioId = getScenarioDiff(Scenario.TYPE_IDENTICAL);
        scenarioDiff = getScenarioDiff(Scenario.TYPE_DIFFERENT);

        // Dimensionnera à la sauce.
        setSize(LARGEUR, 100);

        show();
    }

    /**
     * Counts the scenarios of one type and joins their difficulty range: one scenario with minDiff 3
     * and maxDiff 4 gives "1  (from 3 to 4)", and one with minDiff 6 and maxDiff 7 "from 6 to 7".
     */
    String getScenarioDiff(int type) {
        // min and max start at the opposite extremes, so the first matching scenario replaces
        // both. When nothing matches, the nb == 0 return keeps these extremes from being shown.
        int nb = 0;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        Enumeration enumeration = set.scenarioList.keys();
        while (enumeration.hasMoreElements()) {            
            Scenario scen = (Scenario) set.scenarioList.get(enumeration.nextElement());
            if (scen.type != type) continue;
            nb ++;
            min = Math.min(min, scen.minDiff);
            // The range joins all scenarios of the type: [2,4] and [3,6] give count 2, from 2 to
            // 6.
            max = Math.max(max, scen.maxDiff);
        }
        if (nb == 0)
            return Trad.get("SetAboutNone");
        return new StringBuffer().append(nb)
                                 .append("  (").append(Trad.get("SetAboutScenarioFrom"))
                                 .append(" ").append(min)
                                 .append(" ").append(Trad.get("SetAboutScenarioTo"))
                                 .append(" ").append(max)
                                 .append(")")
                                 .toString();
    }
    
    /**
     * Surcharge de la méthode imageUpdate() qui est appelée pour indiquer que
     * l'image a changé d'état, en particulier qu'elle a été entièrement
     * chargée
    */
    public boolean imageUpdate(Image img,int infoflags, int x, int y, int width, int height) {
        // Returning false stops further notifications. This happens once the image is complete
        // (after a repaint), and also on abort or error. Returning true keeps updates coming while
        // loading.
        if ((infoflags & ALLBITS) != 0) {
            repaint();
            return false;
        }
        if ((infoflags & ABORT) != 0) {
            return false;
        }
        if ((infoflags & ERROR) != 0) {
            return false;
        }
        return true;
    }
    
    public void paint(Graphics g) {
        if (background != null) 
            background.draw(this, this,g, null);
        // Vertical limits follow the window insets, so text stays clear of the title bar and
        // border.
        setMargesV(getInsets().top,getInsets().bottom);

        // The left margin is the image width plus MARGIN on each side, so the centred header sits
        // to the right of the card. A 70-pixel card gives 80.
        setMargesH(image.getWidth(this) + MARGIN*2,MARGIN);
        if (image != null) {
            g.drawImage(image,getInsets().left + MARGIN,getInsets().top + MARGIN,this);
        }

        g.setColor(Color.red.darker());
        g.setFont(new Font("TimesRoman",Font.BOLD,20));
        ecritCentre(g,set.title);
        g.setFont(new Font("TimesRoman",Font.PLAIN,14));
        ecritCentre(g,set.version);
        g.setColor(Color.blue);
        g.setFont(new Font("TimesRoman",Font.BOLD,14));
        ligneSuivante(g);
        ecritCentre(g,set.author);
 
        // Each statistics block goes back to the window's left edge, with image height plus
        // STAT_MARGIN_V as its vertical bound. A 96-pixel card gives 121.
        setMargesH(getInsets().left + MARGIN, 0);
        setMaxV(image.getHeight(this) + STAT_MARGIN_V);

        g.setColor(Color.black);
        g.setFont(fTitre);
        ligneSuivante(g);
        ecritGauche(g, Trad.get("SetAboutGame"));
        // Lines under a block heading are indented by STAT_MARGIN_H, while the heading itself
        // stays at the inset edge.
        setMargesH(STAT_MARGIN_H, 0);
        g.setFont(fTexte);
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutGameSound"))
                                         .append(" ").append(son).toString());


        setMargesH(getInsets().left + MARGIN, 0);
        setMaxV(image.getHeight(this) + STAT_MARGIN_V);

        g.setColor(Color.black);
        g.setFont(fTitre);
        ligneSuivante(g);
        ecritGauche(g, Trad.get("SetAboutScenario"));
        setMargesH(STAT_MARGIN_H, 0);
        g.setFont(fTexte);
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutScenarioId"))
                                         .append(" ").append(this.scenarioId).toString());
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutScenarioDiff"))        
                                         .append(" ").append(this.scenarioDiff).toString());
            
        setMargesH(getInsets().left + MARGIN, 0);
        setMaxV(image.getHeight(this) + STAT_MARGIN_V);

        g.setColor(Color.black);
        g.setFont(fTitre);
        ligneSuivante(g);
        // The card block reuses the strings prepared in the constructor: size, count, sound
        // coverage and comment coverage.
        ecritGauche(g, Trad.get("SetAboutCards"));
        setMargesH(STAT_MARGIN_H, 0);
        g.setFont(fTexte);
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutCardsSize"))
                                         .append(" ").append(this.tailleImage).toString());
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutCardsQty"))
                                         .append(" ").append(this.nbImages).toString());
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutCardsSound"))
                                         .append(" ").append(this.cardSounds).toString());
        ecritGauche(g, new StringBuffer().append(Trad.get("SetAboutCardsComment"))
                                         .append(" ").append(this.cardComment).toString());

        ligneSuivante(g);

        // Contact lines appear only when the set provides them. With margins at zero, centring
        // uses the full width.
        if (!set.email.equals("")) {
            setMargesH(0, 0);
            
            ecritCentre(g, new StringBuffer().append(Trad.get("SetAboutEmail"))
                                             .append(" : ")
                                             .append(set.email).toString());
        }
        
        if (!set.urlWebSite.equals("")) {
            setMargesH(0, 0);
            ajouteURL(g, set.urlWebSite);
        }

        ligneSuivante(g);
        
        // Called after everything is written, so the dialog is sized to the full content on each
        // paint.
        retaille();
    }
}
