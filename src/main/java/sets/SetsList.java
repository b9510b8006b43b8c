package sets;

import java.applet.Applet;
import java.awt.Frame;
import java.io.File;
import java.io.FilenameFilter;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import mytools.Tools;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.EMProperties;
import zenviTo.Licence;

/**
 * Sets list manager
 */
public class SetsList implements Constantes, Licence {
    // Toutes les planches
    // La clé est le nom du dossier de la planche, la propriété, le titre du set
    Properties sets;
    // Le nom du set courant
    public String codeSet;
    // Le chemin des sets dans l'url du serveur
    private URL urlSets;
    // Le set courant
    private GameSet set;
    /**
     * Holds at most the current set, because setNext replaces the table before each load.
     */
    private Hashtable loadedSets;
    // Liste des planches à jouer
    Vector playList;

    // isAllSets TRUE si l'utilisateur a opté pour le mode Auto
    boolean isAllSets;
    // isFilter TRUE si la liste de sets doit être filtrée sur ceux choisis
    boolean isFilter;

    public SetsList(EMProperties properties, URL urlBase, String urlSetsTail) {
        urlSets = Tools.getURL(urlBase, urlSetsTail);
        
        playList = new Vector();
        isAllSets = true;
        isFilter = false;
        codeSet = "";
        loadedSets = new Hashtable();
        
        // Paramétres de la dernière fois
        String setName = properties.getString("SetName");
        // "_ALL_" in any case means auto mode over every available set; otherwise the value is a
        // comma-separated list of set folders, e.g. "A, B" gives A and B after trimming.
        isAllSets = setName.toUpperCase().equals("_ALL_");
        if (isAllSets) return;
        isFilter = properties.getBoolean("SetFilter");
         StringTokenizer st = new StringTokenizer(setName, ",");
         while (st.hasMoreTokens()) {
             playList.addElement(st.nextToken().trim());
         }
    }

    public void clearList() {
        sets = new Properties();
    }

    /**
     * Charge la liste des sets disponibles. Les planches de la liste de jeu
     * qui ne sont pas disponibles en sont retirées.
     *
    */
    public void refresh(Applet applet) {
        // Liste des planches jouables 
        sets = new Properties();
        chargeOffline();

        // Nettoyer playList des planches qui n'existent pas
         for (int i = playList.size() -1; i >= 0; i--) {
            if (!sets.containsKey(playList.elementAt(i))) {
                playList.removeElementAt(i);
            }
        }
        
        // The filter is applied on the first refresh only, then cleared, so later refreshes list
        // every available set again.
        if (isFilter) {
            // Nettoyer Sets des planches non sélectionnées si necessaire
            isFilter = false;
            Enumeration enumeration = sets.propertyNames();
            while (enumeration.hasMoreElements()) {
                String name = (String) enumeration.nextElement();
                if (!playList.contains(name)) {
                    sets.remove(name);
                }
            }
        }

        checkCurrent();
    }

    void checkCurrent() {
        // An empty play list falls back to auto mode, and auto mode rebuilds the play list from
        // every available set.
        if (playList.size() == 0) isAllSets = true;
        if (isAllSets) {
            playList = new Vector();
            Enumeration enumeration = sets.propertyNames();
            while (enumeration.hasMoreElements()) {
                playList.addElement((String) enumeration.nextElement());
            }
        }
        
        // A current set that is no longer playable is dropped, so setNext draws a new one.
        if (!codeSet.equals("") && !playList.contains(codeSet)) codeSet="";
    }
        
    public GameSet getSet() {
        return set;
    }
    
    public String getTitle() {
        if (set != null) {
            return set.title;
        }
        return "";
    }

    /** 
     * Choisit le set suivant jouable à l'écran. Le choix se fait au hasard
     * dans la liste des planches à jouer.
    */
    public void setNext(Applet applet, Frame frame) {
        if (sets.size() == 0) refresh(applet);
        // Still no set after a refresh: nothing is chosen and the current set stays as it is.
        if (sets.size() == 0) return; // Rester cool
        
        // Choix
        if ((set == null) || set.isUsed || codeSet.equals("")) {
            String current = codeSet;
            int nb = Tools.rnd(0, playList.size() - 1);  
            codeSet = (String) playList.elementAt(nb);
            // Avoids drawing the previous set again when there is a choice: the next index is
            // taken, wrapping, e.g. index 2 of 3 goes to 0.
            if (!current.equals("") && current.equals(codeSet) && (playList.size() > 1)) {
                // Histoire de pas tomber sur la même si en plus il y a le choix
                nb ++;
                if (nb >= playList.size()) nb = 0;
                codeSet = (String) playList.elementAt(nb);
            }
            loadedSets = new Hashtable();
            set = null;
            // Chargement si necessaire
            if (set == null) {
                set = new GameSet(urlSets, codeSet, applet, frame);
                loadedSets.put(codeSet, set);
            }
        }
    }
    
    void chargeOnline(Applet applet) {
    }

    class FiltrePlanche implements FilenameFilter {
        /**
         * Only folders count as sets; plain files in the sets folder are skipped.
         */
        public boolean accept(File dir, String name) {
            return new File(dir, name).isDirectory();
        }
    }

    // Charge la liste des planches disponibles localement et les adds à la liste 
    void chargeOffline() {
        // Lists the set folders and loads each one only to read its title for the list.
        String[] tabRep = null;

        // Construction du nom du dossier des planches
        String sPath = Tools.getChemin(urlSets, "");
        File file = new File(sPath);
        if (file == null) {
            Msg.erreur(new StringBuffer().append("ChargeOffLine: File:").append(sPath).toString(), null);
        } else {
            // Let's go
            tabRep = file.list(new FiltrePlanche());
        }
        
        // Ptit test pour voir en appel local
        if (tabRep == null) {
            Msg.erreur(new StringBuffer().append("ChargeOffLine: tabRep:").append(file).toString(), null);
            // The folder could not be listed: a single built-in folder name is used instead.
            tabRep = new String[1];
            tabRep[0] = REP_DEFAULT_SET;
        }
        
        for (int i = 0; i < tabRep.length; i ++) {
            // Recuperation du titre du set pour le rendre lisible dans la liste
            try {
                GameSet set = new GameSet(urlSets, tabRep[i], null, null);
                sets.put(tabRep[i], set.title);
            } catch (Exception e) {
                Msg.erreur("SetsList.chargeOffLine", e);
            }
        }
    }        
}
