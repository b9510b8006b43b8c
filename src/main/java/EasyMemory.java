import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import mytools.Tools;
import mytools.awt.MyAlert;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.Licence;
import zenviTo.WEasyMemory;

/**
 * Main launch & init game
 */
public final class EasyMemory
	extends Applet
	implements Runnable, ActionListener, Constantes, Licence {
	Button btnExecute;
	WEasyMemory jeu;
	MyAlert winWait;
	URL baseURL;

	/**
	 * Launch the game directly (Auto=True) or display the launch button
	 */
	public void start() {
		Msg.init(VERSION, "");

		Msg.info(this, "CodeBase()=" + getCodeBase(), null);

		String autoStart = getParameter("Auto");
		if (autoStart == null) {
			autoStart = "";
		}
		// Only the exact value "True" launches at once; a missing parameter was turned into "" so
		// equals cannot throw, and any other value shows the launch button.
		if (autoStart.equals("True")) {
			// Skipped while a game is already open, so a second start() or a second button press
			// does not build a second game.
			if (!WEasyMemory.EMOuvert) {
				lancement();
			}
		}
		else {
			btnExecute = new Button("Easy MEMO");
			setLayout(new BorderLayout());
			add("Center", btnExecute);
			btnExecute.addActionListener(this);
		}
	}

	private void lancement() {
		baseURL = getCodeBase();
		setCursor(cursorWait);
		winWait = new MyAlert("Please wait...", getParameter("MsgWait"), false);
		// Loading runs on its own thread so start() returns and the wait window can show; run()
		// disposes that window on both success and failure.
		new Thread(this).start();
	}

	/**
	 *  get URL online
	 */
	private URL getOnlineURL() {
		return null;
	}

	/**
	 * Main
	 */
	public void run() {
		try {
			Msg.info(this,"baseURL   ="+baseURL,null);
			Tools.startExecuteTime();
			jeu = new WEasyMemory(baseURL, this);
			Tools.displayExecuteTime(this, "Fin Chargement");
			winWait.dispose();
		}
		catch (Exception excpt) {
			winWait.dispose();
			Msg.erreur("Init", excpt);
			excpt.printStackTrace();
			new MyAlert("ERROR", "  FATAL ERROR: contact author!  ", true);
		}
	}

	/**
	 * Build the base URL of the online server
	 * @param urlSite    host of the web site
	 * @param urlPath    path for the web solution
	 * @param closeDate  date the web site closes, in format yyyyMMdd
	 * @return the URL, or null if it can't be built or the site is closed
	 */
	private URL makeBaseUrl(String urlSite, String urlPath, String closeDate) {
		URL baseURLHTTP = null;

		SimpleDateFormat sdfOnlyDate = new SimpleDateFormat("yyyyMMdd");
		String sDateCompar = sdfOnlyDate.format(new Date());

		try {
			// The new path keeps urlPath and appends the code base path minus its first
			// urlPath.length() characters: urlPath "/em" with code base file "/xy/game/" gives
			// "/em/game/". A code base path shorter than urlPath throws, is caught here and leaves
			// the URL null.
			baseURLHTTP =
				new URL(
					"http",
					urlSite,
					urlPath + getCodeBase().getFile().substring(urlPath.length()));
		}
		catch (Exception excpt) {
			Msg.erreur("init.url" + urlSite + "/" + urlPath, excpt);
		}

		// check closing date for pages
		if (sDateCompar.compareTo(closeDate) > 0) {
			baseURLHTTP = null;
			Msg.erreur(
				"website closed on "
					+ closeDate
					+ "("
					+ sDateCompar
					+ ")",
				null);
		}

		return baseURLHTTP;
	}

	/**
	 * launch button pressed: start the game if not already open
	 * @param evnt   button event
	 */
	public void actionPerformed(ActionEvent evnt) {
		if (!WEasyMemory.EMOuvert) {
			lancement();
		}
	}

	public String getAppletInfo() {
		return "Easy MEMO " + VERSION + " - (c) Alex Martin";
	}

	public String[][] getParameterInfo() {
		String[][] info = {
			{ "Lang", "FR/NL/US/SP/GE", "Language used in the game" },
			{ "Score", "ON/OFF", "ON if website allown online score" },
			{ "Mode", "", "Mode : OffLine or domain of online website" },
			{ "MsgWait", "String", "Waiting message for loading" },
			{ "Auto", "False/True", "True : auto launch the game (without press button)" },
  		  	{ "GameLog", "String", "Path and page to send game data" },
  			{ "GameScore", "String", "Path and page to send game result" },
  			{ "IniFile", "String", "Path and file for player preference" } };
		return info;
	}
}
