package sets;

import java.awt.Component;
import java.awt.List;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

import mytools.Trad;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.EMProperties;
import zenviTo.Licence;

public class GamesOption implements Cloneable,Constantes,Licence {
	
	public static final int PREVIEW_NONE = 0;
	public static final int PREVIEW_SHORT = -1;
	public static final int PREVIEW_LONG = -2;
	public static final int BLINK_NONE = 0;
	public static final int BLINK_FAST = 1;
	public static final int BLINK_SLOW = 2;

	/**
	 * 0 : aucun, -1 : court, -2 : long
	 */
	public int previewMode;
	/** 0 : aucun
	 * 1 : rapide
	 * 2 : lent
	 */
	public int blinkMode;
	
	/**
	 * mode de jeu
	 */
	int mode;
	int diffMin;
	int diffMax;
	
	/**
	 * Nombre de carte par defaut
	 */
	int defaultSize;
	
	boolean advanced;

	public boolean vanish;

	/**
	 * sons actif de la planche
	 */
	public boolean sonOKActif,sonBadActif,sonEndActif;

	/**
	 * Background mode (none,image)
	 */
	public int backgroundMode;

	/**
	 * Nombre de cartes identiques par groupe
	 */
	public int diff;
	/**
	 * la dimension X de la grille de carte (cardsX=0 si probleme)
	 */
	public int cardsX;
	/**
	 * la dimension Y de la grille de carte (cardsY=0 si probleme)
	 */
	public int cardsY;
	/**
	 * le scenario du jeu 
	 */
	public Scenario scenario;

	String ScenarioDef;

	/**
	 * les codes des scenarios disponibles (initialise dans selectAvailableScenario)
	 */
	String [] availableScenario;

	/**
	 * Constructeur de la class,
	 * @param prop proprietes du jeu
	 */
	public GamesOption(EMProperties prop) {
		
		backgroundMode = prop.getBackground(); 
		previewMode = prop.getPreview();
		blinkMode   = prop.getBlink();
		mode        = prop.getGameMode();
		defaultSize = prop.getInt("DefaultSize");
		diffMin     = prop.getInt("Difficulty");
		sonOKActif  = prop.getBoolean("SoundOK");
		sonBadActif = prop.getBoolean("SoundBad"); 
		sonEndActif = prop.getBoolean("SoundEnd");

		// The difficulty range starts as the single value Difficulty. A 0 x 0 grid means none is
		// chosen yet, and computeSize picks one.
		diffMax 		= diffMin;
		diff 			= diffMin;
		cardsX 		    = 0;
		cardsY			= 0;
		advanced   		= false;

		// A non-null ScenarioDef makes selectAvailableScenario keep only that code, whatever its
		// difficulty or mode.
		ScenarioDef = prop.getString("ScenarioId"+Trad.get("SYS_CodeLang"));
		
		vanish = false;
	}

	public  Object clone() {
		try {
			return  super.clone();
		} catch (CloneNotSupportedException err) {
			Msg.info(this,"err=",err);
			return null;
		}
	}

	/**
	 * renvoie le coefficient de difficulte du mode de jeu actuel.
	 */
	public double getCoeffMode() {
		double coeff = 1;
		// The Different mode adds a tenth of the scenario level: level 5 gives 1.5. It needs
		// scenario to be set.
		if (mode == Scenario.TYPE_DIFFERENT) {
			coeff += scenario.level/10.0;
		}
		return coeff;
	}

	/**
	 * selectionne les scenarios disponibles et renvoie leur nombre
	 */
	public int selectAvailableScenario(GameSet set) {
		int n = 0; 
		availableScenario = new String[set.countScenario()];
		Enumeration codes = set.scenarioList.keys();
		while (codes.hasMoreElements()) 
		{
			String code = (String)codes.nextElement();
			Scenario scenar = (Scenario)set.scenarioList.get(code);
			// Keeps scenarios whose [minDiff,maxDiff] overlaps [diffMin,diffMax] and whose type
			// equals mode. Example with range 3..3: 3..5 passes the first test and 2..4 the third.
			boolean select = 
				 (((scenar.minDiff >= diffMin) && (scenar.minDiff <= diffMax)) ||
				  ((scenar.maxDiff >= diffMin) && (scenar.maxDiff <= diffMax)) ||
				  ((scenar.minDiff <  diffMin) && (scenar.maxDiff > diffMax))) &&
     		      (mode == scenar.type);
			if (ScenarioDef != null)  select =  ScenarioDef.equals(code);
			if (select) {
				// The array is sized for all scenarios, so only the first n entries are filled.
				// Hashtable order is not fixed, so which one comes first can vary.
				availableScenario[n++] = code;
			}
		}
		if (n>=1) 
			scenario = (Scenario)set.scenarioList.get(availableScenario[0]);
		return n;
	}

	/**
	 * remplit la liste avec les differentes tailles possibles.
	 * modifie les cardsX et cardsY si necessaire (cardsX.cardsY=0)
	 */
	public void computeSize(GameSet set,Scenario scenar,List list,Component parent) {
		if (scenar == null) {
			// Needs at least one available scenario.
			scenar = (Scenario)set.scenarioList.get(availableScenario[0]);
		}
		Vector Tailles = calculTailles(set,scenar.groupList.size(),parent);
		if (cardsX*cardsY == 0) {
			cardsX = diff;
			// Ceiling division: defaultSize 20 and diff 3 give 3 x 7.
			cardsY = defaultSize/cardsX + (((defaultSize%cardsX)==0)?0:1);
		}
		list.removeAll();
		String Value;
		// Picks the size whose card count is nearest to cardsX*cardsY. On a tie the earlier size
		// wins.
		int nbMin = 0,distMin = scenar.groupList.size()*diff;
		for (int t=0;t<Tailles.size();t++) {
			list.add(Tailles.elementAt(t).toString());
			Value = Tailles.elementAt(t).toString();
			// Relies on the "X x Y" format built by calculTailles.
			int r = Math.abs(
					Integer.parseInt(Value.substring(0,Value.indexOf(" x"))) *
					Integer.parseInt(Value.substring(Value.indexOf("x ")+2))-
					cardsX*cardsY);
			if ( r < distMin) {
				nbMin = t; distMin = r;
			}
		}

		// S'il n'y a aucune taille possible, la grille est annulee
		if (list.getItemCount() != 0) {
			list.select(nbMin);
			Value = Tailles.elementAt(nbMin).toString();
			cardsX = Integer.parseInt(Value.substring(0,Value.indexOf(" x")));
			cardsY = Integer.parseInt(Value.substring(Value.indexOf("x ")+2));
		} else
			cardsX = cardsY = 0;	
	}

	/**
	 * calcule l'ensemble des dimensions de cartes posible 
	 */
	Vector calculTailles(GameSet set,int nbGroups,Component parent) {
		// Columns and rows of back images, 5 px apart, that fit the screen. A width of 1024 with a
		// 70 px back gives 1036/75 = 13 columns.
		int maxDimX = (Toolkit.getDefaultToolkit().getScreenSize().width + ECRAN_DELTA_X)/(set.iDos.getWidth(parent)+GAME_SPACEINH);
		int maxDimY = (Toolkit.getDefaultToolkit().getScreenSize().height + ECRAN_DELTA_Y)/(set.iDos.getHeight(parent)+GAME_SPACEINV);
		int dimMax = Math.min(diff*nbGroups,maxDimX*maxDimY);
		Vector Tailles = new Vector();
		int sizesX[] = new int[dimMax];
		for (int divCarte=2;divCarte<=dimMax/diff;divCarte++) {
			int sizeX = 0;
			// Only divisors up to the square root are tried, and each later fit replaces the
			// earlier one. The result is the shape nearest to square, e.g. 12 cards give "4 x 3".
			for (int dim = 1; dim <=Math.sqrt(divCarte*diff);dim++) {
				if ((divCarte*diff)%dim == 0)
					if ((dim <= maxDimY) && (divCarte*diff/dim <= maxDimX))
						sizeX = divCarte*diff/dim;
					else
						if ((dim <= maxDimX) && (divCarte*diff/dim <= maxDimY))
							sizeX = dim;
			}
			if (sizeX != 0) {
				Tailles.addElement(String.valueOf(sizeX)+" x "+String.valueOf((divCarte*diff)/sizeX));
				sizesX[Tailles.size()-1] = sizeX;
			}
		}
		// on ne concerve qu'un certain nombre de possibilité. Tant mieux si c'est des carré
		while (Tailles.size()>TAILLE_NB_MAX) {
			int  idxe = 2;
			for (int i=2;i<Tailles.size()-1;i++) 
				if ((sizesX[i]-sizesX[i-1])<(sizesX[idxe]-sizesX[idxe-1])) {
					idxe = i;
				}
			Tailles.removeElementAt(idxe);
			for (int i=idxe;i<Tailles.size();i++) 
				sizesX[i]=sizesX[i+1];
		}
		return Tailles;
	}	
}
