/*
 * Reads a game set's description on its own thread. run picks a structure version from Games.dat
 * or Planche.pla and copies the matching properties into the shared GameSet. When a MediaTracker
 * exists, it then builds the set's cards, sounds, back image, background and scenarios. These
 * fields are complete only once the thread ends, which the GameSet constructor waits for.
 */
package sets;

import java.awt.Color;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import mytools.Tools;
import mytools.Trad;
import mytools.awt.MyAlert;
import mytools.awt.MyBackground;
import mytools.util.MyProperties;
import mytools.util.MyStringTokenizer;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.Licence;

/**
 * petit thread chargeant les elements.
*/
public class GameSetLoader extends Thread implements Constantes,Licence {

	/**
	 * Null without a Frame; run then loads properties only.
	 */
	MediaTracker   tracker;
	GameSet        set;
	/**
	 * When Games.dat yields a version below 500, loaderPropOld replaces it, with an empty set if
	 * Planche.pla cannot be read.
	 */
	MyProperties   prop;
	Frame parent;

	/**
	 * Accepts names whose lowercased form ends with an image suffix and whose original form lacks
	 * the reserved prefix, so the prefix test is case-sensitive.
	 */
	class FiltreImage implements FilenameFilter {
		public boolean accept(File a,String name) {
			boolean isImage = false;
			for (int i=0;i<FIC_IMAGE_SUFFIXES.length;i++)
				isImage = isImage || name.toLowerCase().endsWith(FIC_IMAGE_SUFFIXES[i]);
			if (isImage && ! name.startsWith(FIC_IMAGE_PREFIXE)) return true;
			return false;
		}
	}

	public GameSetLoader(GameSet creator,Frame f) {
		set = creator;
		parent = f;
		if (parent != null)
			tracker = new MediaTracker(parent);
		start();

	}
	
	// version 0 : aucune propriete chargee, 400 : Planche.pla, 500 : Games.dat
	public void run() {
		// Traced: STRUCT_VERSION=500 keeps 500. No Games.dat, or no such key, gives 400 and lets
		// Planche.pla decide: 400 if read, 0 if not. An unknown value such as 600 skips
		// Planche.pla and takes the default branch with the v4 keys.
		int version = loaderProp();
		if (version<500) version = loaderPropOld();
		
		switch (version) {
		case 0   :
		case 400 : 
			loaderPropV4xx();
			if (tracker != null) loaderV4xx(); 
			break;
		case 500 :
			loaderPropV5xx();
			if (tracker != null) loaderV5xx(); 
			break;
		default: 
			new MyAlert("Error",Trad.get("GameHelpVersion")+"("+set.title+")",true);
			loaderPropV4xx();
			if (tracker != null) loaderV4xx();
		}
	}

	/**
	 * The 400 default survives a missing file, a missing key or a non-numeric value; the last is
	 * caught by the general handler.
	 */
	int loaderProp() {
		int version = 400;
		prop = new MyProperties();
		try (InputStream in = Tools.getURL(set.urlSet,"Games.dat").openStream()) {
			prop.load(in);
			version = Integer.parseInt(prop.getDef("STRUCT_VERSION",String.valueOf(version)));
		} catch (IOException e) {
			Msg.info(this,"GameSetLoader.run",e);
		} catch (Exception e) {
			Msg.erreur("GameSetLoader.run ["+Tools.getURL(set.urlSet,"Games.dat")+"]",e);
		}
		Tools.displayExecuteTime(this,"Temps Lit Planche v5xx");
		return version;
	}
	
	/**
	 * Returns 400 only when Planche.pla is read through, otherwise 0.
	 */
	int loaderPropOld() {
		int version = 0;
		prop = new MyProperties();
		try (InputStream in = Tools.getURL(set.urlSet,"Planche.pla").openStream()) {
			prop.load(in);
			version = 400;
		} catch (Exception e) {
			Msg.info(this,"loaderPropV4xx",e);
		}
		Tools.displayExecuteTime(this,"Temps Lit Planche v4xx");
		return version;
	}
	
	/**
	 * Title keys come from Trad, so they vary with the interface language; titleALT falls back to
	 * the title just read. game_Level must be numeric.
	 */
	void loaderPropV5xx() {
		set.title         = prop.getDef(Trad.get("SYS_SetPropertyTitle2"),set.title);
		set.titleALT      = prop.getDef(Trad.get("SYS_SetPropertyTitle2ALT"),set.title);
		set.version       = prop.getDef("game_Version");
		set.email         = prop.getDef("game_Email");
		set.urlWebSite    = prop.getDef("game_Website");
		set.author        = "(c) "+prop.getDef("game_Author");
		// game_Level defaults to 3, as Specialisation does for v400.
		set.level         = Double.valueOf(prop.getDef("game_Level","3"));
	}
	
	/**
	 * Cards come from the first source that yields any: Cards.dat, then Images.lst, then a listing
	 * of the set's folder.
	 */
	void loaderV5xx () {
		Tools.displayExecuteTime(this,"");
		set.cardsList = new Hashtable(); 
		loaderCardsV5xx();
		if (set.cardsList.size() == 0) loaderCardsV4xx();
		if (set.cardsList.size() == 0) loaderCardsV0xx();
		Tools.displayExecuteTime(this,"Temps Liste Image v5xx");

		// -----------------------------------
		//  Pour les sons de la planche
		// -----------------------------------
		set.sonOK     = prop.getDef("game_SoundOK");
		set.sonBad    = prop.getDef("game_SoundBad");
		set.sonEnd    = prop.getDef("game_SoundEnd");
		set.listeSons = new ListeSon();
		if (! set.sonOK.equals(""))  
			set.listeSons.put(SON_OK ,Tools.getURL(set.urlSet, set.sonOK),set.applet);
		if (! set.sonBad.equals(""))
			set.listeSons.put(SON_BAD,Tools.getURL(set.urlSet, set.sonBad),set.applet);
		if (! set.sonEnd.equals(""))
			set.listeSons.put(SON_END,Tools.getURL(set.urlSet, set.sonEnd),set.applet);
		Tools.displayExecuteTime(this,"Temps sons de la planche v5xx");

		// -----------------------------------
		//  Pour le dos de la planche
		// -----------------------------------
		set.backCard = prop.getDef("game_BackCard", FIC_IMAGE_DOS);
		// Added as id 0 before loadBackground, whose waitForAll then covers both it and the
		// background image, id 1.
		set.iDos = Tools.getImage(Tools.getURL(set.urlSet,set.backCard),set.applet);
		tracker.addImage(set.iDos,0);

		// -----------------------------------
		//  Pour le fond d'ecran de la planche
		// -----------------------------------
		loadBackground (prop.getDef("game_BackgroundAlignH"),
						prop.getDef("game_BackgroundAlignV"),
						prop.getColor("game_BackgroundColor"),
					    prop.getDef("game_BackgroundLight"));
		Tools.displayExecuteTime(this,"Temps Charge Images de la planche");

		// -----------------------------------
		//  Pour les scenario de la planche
		// -----------------------------------
		set.scenarioList = new Hashtable();
		
		// Scans 1_Lang, 2_Lang and so on until an empty value, keeping scenarios in the interface
		// language under their number. Example: with 1_Lang=fr, 2_Lang=en, 3_Lang empty and
		// interface en, only key "2" is kept. If 2_Lang were empty, number 3 would never be read.
		String lang = Trad.get("SYS_Lang");
		int i=1;
		String no = String.valueOf(i);
		String name = prop.getDef(no+"_Lang");
		while (!name.equals("")) {
			if (name.equals(lang))
				set.scenarioList.put(no,new Scenario(500,set,prop,no));
			i++;
			no = String.valueOf(i);
			name = prop.getDef(no+"_Lang");
		}
		// A default scenario under "1" when no language matched.
		if ( set.scenarioList.size() == 0 )
			set.scenarioList.put("1",new Scenario(set));
	}

	void loaderPropV4xx() {
		set.title         = prop.getDef(Trad.get("SYS_SetPropertyTitle"),set.title);
		set.titleALT      = prop.getDef(Trad.get("SYS_SetPropertyTitleALT"),set.title);
		set.level         = Double.valueOf(prop.getDef("Specialisation","3"));
		set.version       = prop.getDef("Version");
		set.email         = prop.getDef("Email");
		set.urlWebSite    = prop.getDef("Website");
		set.author        = "(c) "+prop.getDef("Auteur");
	}
	
	/**
	 * Unlike v5, this layout has no Cards.dat, no configurable back image and always exactly one
	 * default scenario.
	 */
	void loaderV4xx () {
		Tools.displayExecuteTime(this,"");
		set.cardsList = new Hashtable(); 
		loaderCardsV4xx();
		if (set.cardsList.size() == 0) loaderCardsV0xx();
		Tools.displayExecuteTime(this,"Temps Liste Image v4xx");

		// -----------------------------------
		//  Pour les sons de la planche
		// -----------------------------------
		set.sonOK     = prop.getDef("SonOK");
		set.sonBad    = prop.getDef("SonBad");
		set.sonEnd    = prop.getDef("SonEnd");
		set.listeSons = new ListeSon();
		if (! set.sonOK.equals(""))  
			set.listeSons.put(SON_OK ,Tools.getURL(set.urlSet, set.sonOK),set.applet);
		if (! set.sonBad.equals(""))
			set.listeSons.put(SON_BAD,Tools.getURL(set.urlSet, set.sonBad),set.applet);
		if (! set.sonEnd.equals(""))
			set.listeSons.put(SON_END,Tools.getURL(set.urlSet, set.sonEnd),set.applet);
		Tools.displayExecuteTime(this,"Temps sons de la planche v4xx");

		// -----------------------------------
		//  Pour le dos de la planche
		// -----------------------------------
		set.backCard = FIC_IMAGE_DOS;
		set.iDos = Tools.getImage(Tools.getURL(set.urlSet,FIC_IMAGE_DOS),set.applet);
		tracker.addImage(set.iDos,0);

		// -----------------------------------
		//  Pour le fond d'ecran de la planche
		// -----------------------------------
		loadBackground (prop.getDef("BackgroundAlignH"),
						prop.getDef("BackgroundAlignV"),
						prop.getColor("BackgroundColor"),
					    prop.getDef("BackgroundLight"));
		Tools.displayExecuteTime(this,"Temps Charge Images de la planche");

		// -----------------------------------
		//  Pour les scenario de la planche
		// -----------------------------------
		set.scenarioList = new Hashtable();
		set.scenarioList.put("1",new Scenario(set));
	}

	/**
	 * Each value holds seven semicolon-separated fields: image, sound, card HTML, game help and
	 * its mode, end help and its mode. A STRUCT_VERSION other than 500 returns with an empty list
	 * so the caller falls back. Without that key, equals fails on null and the general handler
	 * catches it. An exception partway keeps the entries already stored.
	 */
	void loaderCardsV5xx() {
		Properties  ImagesList;
		try (InputStream in = Tools.getURL(set.urlSet,"Cards.dat").openStream()) {
			ImagesList = new Properties();
			ImagesList.load(in);
			if (! ImagesList.get("STRUCT_VERSION").equals("500") ) return;
			ImagesList.remove("STRUCT_VERSION");
			Enumeration ImageEnum = ImagesList.keys();
			while (ImageEnum.hasMoreElements()) {
				String   id = (String)ImageEnum.nextElement();
				MyStringTokenizer st = new 
					MyStringTokenizer(ImagesList.getProperty(id),";");
				CardDesc c = new CardDesc(id,
										  st.nextToken(),
										  st.nextToken(),
										  "");
				c.htmlCard     = st.nextToken();
				c.htmlHelpGame = st.nextToken();
				c.modeHelpGame = st.nextToken();
				c.htmlHelpEnd  = st.nextToken();
				c.modeHelpEnd  = st.nextToken();
				set.cardsList.put(id,c);
			}
		} catch (FileNotFoundException e) {
			Msg.info(this,"GameSetLoader.loaderCardsV5xx",e);
		} catch (Exception e) {
			Msg.erreur("GameSetLoader.loaderCardsV5xx",e);
		}
	}

	/**
	 * Properties splits each line at its key, so key and value are rejoined with a space before
	 * splitting on "/". For example, "cat.gif / Cat / Chat" yields the card "cat.gif", trimmed.
	 * Its help comes from the second part, or the third when SYS_CardNameColumn is COL3. Only the
	 * card name is trimmed.
	 */
	void loaderCardsV4xx() {
		Properties  ImagesList;
		try (InputStream in = Tools.getURL(set.urlSet,"Images.lst").openStream()) {
			ImagesList = new Properties();
			ImagesList.load(in);
			Enumeration ImageEnum = ImagesList.keys();
			while (ImageEnum.hasMoreElements()) {
				String   key = (String)ImageEnum.nextElement();
				MyStringTokenizer st = new 
					MyStringTokenizer(key+" "+ImagesList.getProperty(key),"/");
				String card = st.nextToken().trim();
				String help = st.nextToken();
				if (Trad.get("SYS_CardNameColumn").equals("COL3")) help = st.nextToken();
				set.cardsList.put(card,new CardDesc(card,card,"",help));
			}
		 } catch (FileNotFoundException e) {
			 Msg.info(this,"GameSetLoader.loaderCardsV4xx",e);
		 } catch (Exception e) {
			 Msg.erreur("GameSetLoader.loaderCardsV4xx",e);
		 }
	}

	/**
	 * Finds cards only when the set's URL maps to a readable local directory; File.list returns
	 * null otherwise and nothing is added. Each file name is both id and image.
	 */
	void loaderCardsV0xx() {
		String pathname = Tools.getChemin(set.urlSet,"");
		String list[] = new File(pathname).list(new FiltreImage());
		if (list != null) {
			for (int i=0;i<list.length;i++) {
				set.cardsList.put(list[i],new CardDesc(list[i],list[i],"",""));
			}
		}
	}

	/**
	 * Light falls back to BACK_LIGHT when empty or not an integer. An image background needs a
	 * non-empty alignH. Each alignment text is matched against entries 1 to 3 of its table, and
	 * anything else gives 0. A color alone gives a plain background; with neither, the background
	 * stays null.
	 */
	void loadBackground (String alignH,String alignV,Color c,String light ) {
		int alignHi=0,alignVi=0,lighti=BACK_LIGHT;
		try {
			if (! light.equals("")) lighti = Integer.parseInt(light);
		} catch (NumberFormatException e) {
			lighti = BACK_LIGHT;
			Msg.erreur("PlancheAbout.light="+light,e);
		}
		set.background = null;
		if (! alignH.equals("")) {
			set.background = new MyBackground(Tools.getURL(set.urlSet,FIC_IMAGE_BACK),
											   tracker,1,set.applet,lighti);
			if (alignH.equals(MyBackground.ALIGN_H_TEXT[2])) alignHi = 2;
			if (alignH.equals(MyBackground.ALIGN_H_TEXT[3])) alignHi = 3;
			if (alignH.equals(MyBackground.ALIGN_H_TEXT[1])) alignHi = 1;
			if (alignV.equals(MyBackground.ALIGN_V_TEXT[2])) alignVi = 2;
			if (alignV.equals(MyBackground.ALIGN_V_TEXT[3])) alignVi = 3;
			if (alignV.equals(MyBackground.ALIGN_V_TEXT[1])) alignVi = 1;
			set.background.setAlign(alignHi,alignVi);
		}
		if ((set.background == null) && (c != null)) 
			set.background = new MyBackground(lighti);
		if (set.background != null) set.background.color = c;
		Tools.displayExecuteTime(this,"");
		try {
			// Waits for every tracked image before the background reads its own result under id 1.
			tracker.waitForAll();
		} catch (InterruptedException e) {
			Msg.erreur("Planche.change",e);
		}
		if (set.background != null)
			set.background.loaded(tracker,1);	

	}


}
