package game;

/**
 * <p>Title: Easy MEMO </p>
 * <p>Description: object Series to manage a serie</p>
 */
public class Serie {
    public int nbCarteDecouverte;
    public String nomDecouvert;

    /**
     * List cards for current serie
     */
    Carte[] carteDecouverte;
    /**
     * Marks a series whose cards have different ids; isGood is false for it.
     */
    static final String MIXED=".";

    public boolean isGood() {
          return !nomDecouvert.equals(Serie.MIXED);
    }

    public boolean isEmpty() {
          return nbCarteDecouverte==0;
    }

    public int getSize() {
          return carteDecouverte.length;
    }

    /**
     * TRUE is current serie contains this element (Card can be only one times in a seriers)
     */
    public boolean contains(final HistoryElement element) {
        if (element==null) return false;
        int i;
        // Compares by reference with element.carte; a null element is never contained.
        for (i=0; i<carteDecouverte.length && carteDecouverte[i]!=element.carte; i++) {}
        return i<carteDecouverte.length && carteDecouverte[i]==element.carte;
    }

    public Serie(int nb) {
          carteDecouverte=new Carte[nb];
          nbCarteDecouverte=0;
          nomDecouvert="";
    }

    /**
     *  hide cards only when the serie is complete
     * @param vanish true => found cards disappear, false => they stay displayed
     */
    void cache(boolean vanish) {
        // Acts only on a full series. A mixed series turns face down, a good one vanishes or stays
        // shown; the count reset makes a second call do nothing.
        if (nbCarteDecouverte!=getSize()) return;
		// Series Good : id cards=same, Series bad : id=Mixed
	    if (nomDecouvert.equals(Serie.MIXED)) {
          for (int i=0; i<nbCarteDecouverte; i++) carteDecouverte[i].affiche(Carte.STATE_BACK,false);
        }
        else {
          for (int i=0; i<nbCarteDecouverte; i++) carteDecouverte[i].affiche((vanish)?Carte.STATE_NONE:Carte.STATE_DISPLAY,false);
        }
		nbCarteDecouverte=0;
    }

    /**
     * Add a card to the current series
     * nomDecouvert = id of the cards
     * + Mixte if not identical
     */
    void add(Carte c) {
          // At most getSize() cards per series; one more overflows the array.
          carteDecouverte[nbCarteDecouverte] = c;
          nbCarteDecouverte++;
          // The first card names the series; any different id turns it MIXED, and it stays MIXED
          // for the later cards.
          if (nomDecouvert.equals("")) nomDecouvert=c.id;
          if (!nomDecouvert.equals(c.id)) nomDecouvert=Serie.MIXED;
    }

    /**
     * complete means that all the cards of current series are displayed
     */
    boolean isComplete() {
       return nbCarteDecouverte==getSize();
    }
}
