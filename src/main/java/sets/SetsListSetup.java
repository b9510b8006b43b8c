package sets;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import mytools.Trad;
import mytools.awt.MyDialog;
import mytools.awt.MyLabel;
import mytools.awt.MyPanel;
import mytools.util.Sort;

import zenviTo.Constantes;
import zenviTo.Licence;

/**
 * Permet de modifier la sélection des planches à jouer (en jeu automatique).
*/
public class SetsListSetup extends MyDialog implements ActionListener, Constantes, Licence {
	// Listes dites de sélection ou de d'élimination ;-)
	List playList;
	/**
	 * Both lists show set titles, not folder codes; actionValidate maps titles back to codes.
	 */
	List restList;
	// Si TRUE les 2 listes sont désactivées grisées
	boolean isAllSets;
	// La donnée à éditer
	SetsList sets;
	// Les boutons
	Button bSelect;
	Button bSelectAll;
	Button bRemove;
	Button bRemoveAll;
	Button bAuto;
	Button bRefresh;
	
	/* 
	 * @param sets	editer la liste des sets
	 */
	public SetsListSetup(Frame parent, SetsList sets, MyPanel bkg, Applet applet) {
		super(parent, Trad.get("SetSetupTitle"));
		
		// La planche
		MyPanel planche = new MyPanel(new BorderLayout());
		planche.setBackgroundPicture(bkg.background);
		add("Center", planche);			
		
		// The set list is loaded here if it is still empty, before the dialog reads it.
		if (sets.sets.size() == 0) {
            sets.refresh(applet);
		}        
	    
	    this.sets = sets;	    	    
	    this.isAllSets = sets.isAllSets;
	    	    
	    // Les boutons de la fureur
	    Container cBoutons = new MyPanel(new GridLayout(7, 1, 0, 0));
		this.bSelect = new Button(Trad.get("_ButtonSelect"));
		this.bSelectAll = new Button(Trad.get("_ButtonSelectAll"));
		this.bRemove = new Button(Trad.get("_ButtonRemove"));
		this.bRemoveAll = new Button(Trad.get("_ButtonRemoveAll"));
		this.bAuto = new Button(Trad.get("SetSetupAuto"));
		bSelect.addActionListener(this);
		bRemove.addActionListener(this);
		bSelectAll.addActionListener(this);
		bRemoveAll.addActionListener(this);
		bAuto.addActionListener(this);
	    cBoutons.add(bSelect);
	    cBoutons.add(bSelectAll);
	    cBoutons.add(new MyLabel(""));
	    cBoutons.add(bRemove);
	    cBoutons.add(bRemoveAll);
	    cBoutons.add(new MyLabel(""));
	    cBoutons.add(bAuto);
	    
	    // Les titres en gras
		Font fontBold = new Font(parent.getFont().getName(), Font.BOLD, parent.getFont().getSize());

	    // La liste du ptit coeur
	    Container cPlay = new MyPanel(new BorderLayout());
	    // Twenty visible rows, with several items selectable at once.
	    playList = new List(20, true);
	    MyLabel lTitre = new MyLabel(Trad.get("SetSetupPlay"));
	    lTitre.setFont(fontBold);
	    cPlay.add("North", lTitre);
	    cPlay.add("Center", playList);
	    
	    // La liste étoilée
	    Container cRest = new MyPanel(new BorderLayout());
	    restList = new List(20, true);
	    lTitre = new MyLabel(Trad.get("SetSetupRest"));
	    lTitre.setFont(fontBold);
	    cRest.add("North", lTitre);
	    cRest.add("Center", restList);
	    
	    // Assemblage des ptits bouts
	    MyPanel conteneur = new MyPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
	    conteneur.setBackgroundPicture(bkg.background.getLight(this));
	    planche.add("Center", conteneur);
    	conteneur.add(cPlay);
	    conteneur.add(cBoutons);
	    conteneur.add(cRest);
	    
	    // La boutonnière OK Cancel Refresh
        Container conteneur2 = new MyPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        planche.add(conteneur2, "South");
	    bRefresh = new Button(Trad.get("MenuOptionSetRefresh"));
	    bRefresh.setVisible(true);
	    conteneur2.add(bRefresh);
	    addButton(Trad.get("_ButtonOK"), BTN_VALIDATE, conteneur2, "");
	    addButton(Trad.get("_ButtonCancel"), BTN_DEFAULT, conteneur2, "");
	    bRefresh.addActionListener(this);
	    
		// Contenu initial des listes
	    loadLists();
	    	
		// Paramétrer le mode auto (grisage listes, etc)
		setAuto();
		
		// Position centrale
		setCenter();
		
		// Affichage
		show();		
	}
	
	/**
	 * In auto mode every set is moved into the play list and only the Auto button stays usable;
	 * switching back to manual leaves them all in the play list.
	 */
	void setAuto() {
		if (isAllSets) {
			// Déplacer toutes les planches de restList dans playList
			moveAll(restList, playList);
		}
		restList.setBackground(isAllSets ? Color.gray : Color.white);
		bSelect.setEnabled(!isAllSets);
		bRemove.setEnabled(!isAllSets);
		bSelectAll.setEnabled(!isAllSets);
		bRemoveAll.setEnabled(!isAllSets);
		bAuto.setLabel(Trad.get(isAllSets ? "SetSetupManual" : "SetSetupAuto"));	
		// The Auto label changes text, so the dialog is laid out and packed again.
		validate();
		pack();
	}
	
	void loadLists() {
		Enumeration enumeration = sets.sets.propertyNames();
		playList.removeAll();
		restList.removeAll();
		while (enumeration.hasMoreElements()) {
			String noSet = (String) enumeration.nextElement();
			String titre = sets.sets.getProperty(noSet);
			
			if (sets.playList.contains(noSet)) {				
				// Les planches de la liste de jeu
				playList.add(titre);
			} else {			
				// Les autres
				restList.add(titre);
			}			
		}
		Sort.sort(playList);
		Sort.sort(restList);
	}

	/**
	 * Déplace les items sélectionnés de lst vers destLst
	 * 
	 * @param lst
	 * @param destLst
	 */	 
	void move(List lst, List destLst) {		
		String[] cible = lst.getSelectedItems();
		for (int i = 0; i < cible.length; i++) {
			destLst.add(cible[i]);
			// Removes by title, i.e. the first item with that text.
			lst.remove(cible[i]);
		}
		Sort.sort(destLst);
	}
	
	/**
	 * Déplace tous les items de lst vers destLst
	 * 
	 * @param lst
	 * @param destLst
	 */
	void moveAll(List lst, List destLst) {		
		String[] cible = lst.getItems();
		for (int i = 0; i < cible.length; i++) {
			destLst.add(cible[i]);
		}
		lst.removeAll();
		Sort.sort(destLst);
	}
	
	/**
	 * Reconstruit la liste de jeu à partir des titres retenus par l'utilisateur
	 */
	public void actionValidate() {
		// Correspondance titre -> code du set
		Hashtable h = new Properties();
		Enumeration e = sets.sets.propertyNames();
		while (e.hasMoreElements()) {
			String codet = (String) e.nextElement();
			h.put(sets.sets.getProperty(codet), codet);
		}
		// Remplissage de playList
		sets.playList.removeAllElements();
		String[] cibles = playList.getItems();		
		for (int i = 0; i < cibles.length; i++) {
			sets.playList.addElement(h.get(cibles[i]));
		}
		// Committing to the SetsList happens only here, on OK; checkCurrent then turns an empty
		// manual list into auto mode.
		sets.isAllSets = isAllSets;
		sets.checkCurrent();
		dispose();
	}
		
    /**
     * Gestion des évènements associés aux boutons.
     */
    public void actionPerformed(ActionEvent e) {
    	if (e.getSource() == bSelect) move(restList, playList);
    	if (e.getSource() == bRemove) move(playList, restList);
    	if (e.getSource() == bSelectAll) moveAll(restList, playList);
    	if (e.getSource() == bRemoveAll) moveAll(playList, restList);
    	if (e.getSource() == bAuto) {
    		isAllSets = !isAllSets;
    		setAuto();
    	}
    	if (e.getSource() == bRefresh) {
    		// refresh does not use its applet argument. Reloading the lists from the SetsList
    		// drops any moves not yet validated.
    		sets.refresh(null);
    		loadLists();
    	}
    	
        // Every event is then passed on to MyDialog as well.
        super.actionPerformed(e);
    }
}
