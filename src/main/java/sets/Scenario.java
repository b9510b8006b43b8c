package sets;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import mytools.util.MyProperties;
import mytools.util.MyStringTokenizer;

/**
 * A scenario deals cards onto the board by groups: each group is one symbol to find and holds the
 * card ids that can stand for it.
 */
public class Scenario {

    /*
     * Un scénario permet de modifier l'enchainement des cartes par rapport au mode
     * de placement habituel.
     * Ce mode est définit par les propriétés setup. En cas de scénario on peut
     * modifier plusieurs parametres :
     *  - symbole de la carte à rechercher
     *  - valeurs du nb de cartes à placer
    */
    public static final int TYPE_IDENTICAL	= 0;
    public static final int TYPE_DIFFERENT 	= 1;
    
    public String title; 		// Titre
    public double level;		// Niveau par déf identique au set
    public int tempBegin;		// Durée de memo (en s)
    public String htmlBegin; 	// Fichier html à afficher pendant TempBegin
    public String modeBegin;    // mode d'apparition de htmlBegin
    public int minDiff;			// nb de cartes différentes minimal
    public int maxDiff;
    public int type;			// TYPE_IDENTICAL ou TYPE_DIFFERENT
    public int tempEnd;			// Durée d'affichage de la soluce (en s)
    public String htmlEnd;		// Idem mais en fin de jeu
    public String modeEnd;		// Etc. (donc annonce par html dans ce cas)
    public Vector groupList = new Vector();
    
    public String toString() {
        return new StringBuffer()
                .append(title)
                .append("  -->")
                .append("MinMax=[").append(minDiff).append(",").append(maxDiff).append("] ")
                .append("groups=").append(groupList).toString();
    }
    
    /**
     * Construit un scénario par défaut pour le jeu en cours.
     *
     * @param	theSet
     */
    public Scenario(GameSet theSet) {
    	// Only htmlBegin is set here; the other begin and end texts stay null for a default
    	// scenario.
    	htmlBegin = "";
        std(theSet);
    }
    
    /**
     * Construit le scénario à partir des données contenues dans les properties.
     * Pas très beau mais fonctionnel. A améliorer cependant :-)
     *
     * @param	theSet
     * @param   properties
     * @param   id
     */
    public Scenario(int version, GameSet theSet, MyProperties properties, String id) {
        // Par défaut
        if (version != 500) {
            // Any property format other than 500 ignores the properties and gives the default
            // scenario.
            std(theSet);
            return;
        }

        // Titre et niveau
        title = properties.getDef(id + "_Title");
        if (title.equals("")) title = theSet.title;
        level = Double.valueOf(properties.getDef(id + "_Level", "0")).doubleValue();
        // A level of 0, or none, means "same as the set".
        if (level == 0) level = theSet.level;
        
        // Type
        String sType = properties.getDef(id + "_Type");
        type = -1;
        if (sType.equals("Different")) type = TYPE_DIFFERENT;
        // Any _Type other than exactly "Different" gives TYPE_IDENTICAL.
        if (type == -1) type = TYPE_IDENTICAL;
        
        // Debut : temps,html,mode
        MyStringTokenizer st = new MyStringTokenizer(properties.getDef(id + "_Begin"), ";");
        // _Begin holds time;html;mode separated by semicolons, and the html and mode parts may be
        // empty.
        tempBegin = st.nextTokenInt(0);
        htmlBegin = st.nextToken(); // Il peut être vide.
        modeBegin = st.nextToken(); // Idem
        
        // Fin : temps,html,mode
        st = new MyStringTokenizer(properties.getDef(id + "_End"), ";");        
        tempEnd = st.nextTokenInt(0);
        htmlEnd = st.nextToken(); // Il peut être vide.
        modeEnd = st.nextToken(); // Idem

        // Diff: min,max
        st = new MyStringTokenizer(properties.getDef(id + "_Diff"), ";");        
        // _Diff holds min;max, with 2 and 5 as the fallbacks, matching the defaults in std.
        minDiff = st.nextTokenInt(2);
        maxDiff = st.nextTokenInt(5);

         // Groupe 
         int i = 1;
         String group;
         // Groups are read from id_GR_1 upward and reading stops at the first empty key, so after
         // a gap (GR_1, GR_3) GR_3 and later are ignored. Each group is a semicolon list of card
         // ids.
         while (!(group = properties.getDef(new StringBuffer().append(id).append("_GR_").append(i).toString())).equals("")) {
            Vector v = new Vector();
            st = new MyStringTokenizer(group, ";");
            while (st.hasMoreToken()) {
                v.addElement(st.nextToken());
            }
            groupList.addElement(v);
            i ++;
        }
        // No group at all would leave nothing to deal, so every card of the set becomes its own
        // group.
        if ((i == 1) && (group.equals(""))) {
            // Pas de groupe, dans ce cas on métamorphose le scénario en scénario
            // par défaut car on va se retrouver avec un jeu sans carte sinon
            createDefaultGroups(theSet);
        }
    }

    /**
     * Fills tabCardsList and tabId in place; cells already holding a card are not reused.
     * groupList must not be empty.
     */
    public void dealCards(GamesOption gameOption, GameSet theSet, CardDesc[] tabCardsList, String[] tabId) {

        Random r = new Random(System.currentTimeMillis());
        // Deal symbols 
        boolean[] symbolUsed = new boolean[groupList.size()];
        for (int i = 0; i < symbolUsed.length; i ++) {
            symbolUsed[i] = false;
        }
        int j;
        // Number of symbols = cells / cards per symbol, e.g. a 4 x 5 board with diff 2 needs 10
        // symbols, each placed on 2 cells.
        for (int i = 0; i < gameOption.cardsX * gameOption.cardsY / gameOption.diff; i ++) {
            
            // A random group is taken; if it is already used, the next unused group is searched
            // for, wrapping round, and the search stops after one full turn.
            j = Math.abs(r.nextInt()) % symbolUsed.length;
            int j0 = -1;
            while (symbolUsed[j] && (j != j0)) {
                if (j0 == -1) j0 = j;
                j ++;
                j %= symbolUsed.length;
            }
            
            symbolUsed[j] = true;
            
        }
        
        // Deal cards
        String cardId = "";
        for (int i = 0; i < symbolUsed.length; i ++) {
            if (symbolUsed[i]) {
                Vector groupe = (Vector) ((Vector) groupList.elementAt(i)).clone();
                // Pour un scénario idendique, on tire au sort rapidement la carte elligible du groupe
                // Pour un scénario différent, on en tire une nouvelle par difficulté
                if (type == TYPE_IDENTICAL) {
                    // Identical scenario: a single card of the group fills all diff cells of this
                    // symbol.
                    j = Math.abs(r.nextInt()) % groupe.size();
                    cardId = (String) groupe.elementAt(j);
                }
                for (int d = 0; d < gameOption.diff; d ++) {
                    // On tente de placer sans recoupe
                    int intentions = 0;
                    // Up to three random tries at a free cell.
                    do {
                        j = Math.abs(r.nextInt()) % tabCardsList.length;
                        
                        intentions ++;
                    } while ((tabCardsList[j] != null) && (intentions < 3)); 
                    // On choisit une place libre
                    int j0 = -1;
                    if (tabCardsList[j] != null) {
                        // Still occupied: jump a third of the board, e.g. 6 cells on 20, then step
                        // forward to the next free cell, wrapping round.
                        j = (j + (tabCardsList.length / 3))  % tabCardsList.length;
                    } // else tentative 1 ou 2 ok
                    while ((tabCardsList[j] != null) && (j != j0)) {
                        if (j0 == -1) j0 = j;
                        j ++;
                        j %= tabCardsList.length;
                    }
                
                    // Choix de la carte
                    if (type == TYPE_DIFFERENT) {
                        // Different scenario: each cell gets its own card, removed from this
                        // deal's copy of the group so it cannot be drawn again. The group must
                        // therefore hold at least diff cards; the scenario's own group stays whole
                        // for later deals.
                        int k = Math.abs(r.nextInt()) % groupe.size();
                        cardId = (String) groupe.elementAt(k);
                        // Effacer la carte pour pas qu'une autre ne soit similaire
                        groupe.removeElementAt(k);
                    }
                    tabCardsList[j] = (CardDesc) theSet.cardsList.get(cardId);
                    // Cells of the same symbol share the group index as their id, whatever card
                    // they show.
                    tabId[j] = String.valueOf(i);
                }
            }
        }
    }

    /**
     * Default scenario: the set's title and level, 2 to 5 cards per symbol, identical cards, one
     * group per card.
     */
    void std(GameSet theSet) {
        // Remplir les valeurs par défaut
        title = theSet.title;
        level = theSet.level;
        minDiff = 2;
        maxDiff = 5;
        type = TYPE_IDENTICAL;
        
        createDefaultGroups(theSet);
    }

    /**
     * Crée une liste de groupe par défaut, càd n'ayant qu'un seul élément
     * qui est une carte du set theSet
     *
     * @param	theSet
     */
    void createDefaultGroups(GameSet theSet) {
        // Each card id becomes a one-card group, so the card is its own symbol.
        Enumeration enumeration = theSet.cardsList.keys();
        while (enumeration.hasMoreElements()) {
            Vector v = new Vector();
            v.addElement(enumeration.nextElement());
            groupList.addElement(v);
        }
    }
}
