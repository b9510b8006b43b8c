/*
 * Describes one game set found in a folder under a base URL: its title, level, cards, sounds, back
 * and background images, and scenarios. The constructor sets defaults, then creates a
 * GameSetLoader, whose thread fills the remaining fields; join waits for that thread to end before
 * the constructor returns.
 */
package sets;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.Hashtable;

import mytools.Tools;
import mytools.awt.MyBackground;

import zenviTo.Constantes;

public class GameSet implements Constantes {

	public boolean   isUsed = false;
	public MyBackground    background;
	public Image     iDos;
	public ListeSon  listeSons;
	public URL       urlSet;
	public double    level;
	public String    title;
	public Hashtable cardsList; 

	/**
	 * version  
	 */
	String version;
	
	String email;
	
	String urlWebSite;

	/**
	 * auteur
	 */
	String author;

	Applet applet;

	Hashtable scenarioList; // Hashtable  of Scenario... (<String>)
	
	String sonOK;
	String sonBad;
	String sonEnd;

	String backCard;

	String titleALT;
	
	/**
	 * Zero until the loader has created scenarioList.
	 */
	public int countScenario() {
		if ( scenarioList == null ) return 0;
		return scenarioList.size();
	}
	
	public GameSet(URL baseURL,String Set,Applet parent,Frame parentFrame) {
		urlSet = Tools.getURL(baseURL,Set+"/");
		applet = parent;
		title = Set;
		backCard = FIC_IMAGE_DOS;
		sonOK ="";
		sonBad ="";
		sonEnd ="";
		Thread loader = new GameSetLoader(this,parentFrame);
		try {
			loader.join();
		} catch (Exception e) {
		}
	}

	public Image litImage(String fichier,MediaTracker t,int id) {
		Image img = Tools.getImage(Tools.getURL(urlSet,fichier),applet);
		t.addImage(img,id);
		return img;
	}

	/**
	 * Ajoute les statistiques
	 */
	public void addStatData(StringBuffer statData) {
		// Traced: "/games/animals/" is cut to "games/animals", dropping both end characters, and
		// "animals" is appended before "+".
		String file = urlSet.getFile();
		if (file.endsWith("/")) 
			file = file.substring(1,file.length()-1);
		statData.append(file.substring(file.lastIndexOf("/")+1));
		statData.append("+");
	}
}
