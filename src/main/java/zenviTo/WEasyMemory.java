/*
 * Main game window that builds the menus, top button panel and centre area, then drives each round
 * through the set list, game options and player list. The constructor loads properties, defaults
 * and a set list before setLanguage. setLanguage rebuilds translations, options, menus, players
 * and the top panel, and loads a set. Menu and button events reach actionPerformed, which routes
 * to newGame, runGame or changeSet. newGame builds a Game and runGame(true) starts it; Stop calls
 * runGame(false). The fields options, setsList, players and game are shared by all these methods
 * and replaced as they go.
 */
package zenviTo;

import game.Game;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.net.URL;

import mytools.Tools;
import mytools.Trad;
import mytools.awt.MyBackground;
import mytools.awt.MyMsgBox;
import mytools.awt.MyPanel;

import outils.FramePlus;
import outils.Msg;

import player.PlayerBox;
import player.PlayerList;

import sets.GamesOption;
import sets.GamesOptionSetup;
import sets.OptionSetup;
import sets.PlancheAbout;
import sets.SetsList;
import sets.SetsListSetup;

/**
 * GUI principal de gestion du jeu
 */
public final class WEasyMemory extends FramePlus implements ActionListener, ItemListener, Constantes, Licence
{
/**
 * Static, so shared by every window: the constructor sets it true, and Quit or closing the window
 * sets it false.
 */
public static boolean EMOuvert = false;

  /** L'applet parente. */
  Applet           applet;

  /** Le path de la ressource principale. */
  URL              urlApplet;


  /** Le panel global. */
  MyPanel          myFond;

  /** Le panel haut. */
  MyPanel          myFondUp;

  /** Le panel central. */
  MyPanel          myFondCenter;

  /** La liste des joueurs. */
  PlayerList       players;

  /** La liste des jeux disponibles. */
  SetsList         setsList;

  /**
   * Still null during the constructor's first setLanguage call, which is why setLanguage and
   * changeSet test it before use.
   */
  ButtonPlay       btnPlay;

  /** TOUTES les options des outils. */
  EMProperties prop;

  /** 
   * Contient TOUTES les options de la partie. 
   */
  GamesOption options;

  /**
   * Null until the first newGame, so the vanish display and hide actions check it first.
   */
  Game             game;

  /**
   * Play and stop pairs sit in the west and east panels; runGame shows the play pair when idle and
   * the stop pair while a game runs.
   */
  Button           bPlay1;
  Button           bPlay2;
  Button           bStop1;
  Button           bStop2;

  Menu             mnuOption;
  MenuItem         mnuOptionJoueur;
  Menu             mnuJeuLang;
  MenuItem         mnuOptionOption;
  MenuItem         mnuOptionGame;
  MenuItem         mnuOptionSet;
  MenuItem         mnuJeuStop;
  MenuItem         mnuJeuNouveau;
  MenuItem         mnuJeuQuitter;
  /**
   * Its checked state is copied into options.vanish by itemStateChanged.
   */
  CheckboxMenuItem mnuOptionVanishMode;

  MenuItem         mnuOptionVanishDisplay;
  MenuItem         mnuOptionVanishHide;

  MenuItem         mnuAideAbout;
  MenuItem         mnuAideManuel;
  MenuItem         mnuAideHisto;
  MenuItem         mnuAidePlanche;
  MenuItem         mnuAideInfo;


  /**
   * Each language entry gets its own listener holding that language's code; selecting it rebuilds
   * the whole interface in that language.
   */
  class ActionItem_Language implements ItemListener
  {
  String code;
    ActionItem_Language(String code){this.code=code;}
    public void itemStateChanged(ItemEvent e)
    {
      // A fresh bar replaces the old one, so setLanguage adds its three menus to an empty bar
      // instead of appending duplicates.
      BarreMenu = new MenuBar();
      setMenuBar(BarreMenu);
      // A new SetsList is built before setLanguage, which clears it and then has changeSet load a
      // set from it.
      setsList = new SetsList(prop, urlApplet, applet.getParameter("GamesPath"));

      setLanguage(code);
      pack();
    }
  }

  /**
   * Constructeur
   * @param urlApplet Le path de la ressource principale
   * @param applet L'applet parente.
   */
  public WEasyMemory(URL urlApplet, Applet applet)
  {
    super("Easy MEMO "+VERSION, DIM_MESSAGE);

    EMOuvert = true;

    // True only when the Score parameter is present and exactly "ON"; a missing parameter gives
    // false.
    EnvEM.modeScore = (applet.getParameter("Score") != null) 
                   && (applet.getParameter("Score").equals("ON"));

    this.applet = applet;
    this.urlApplet = urlApplet;

    myFond       = new MyPanel(new BorderLayout(0,0));
    myFondUp     = new MyPanel(new BorderLayout(0,0));
    myFondCenter = new MyPanel(new FlowLayout(FlowLayout.CENTER,5,5));

    myFond.add("North", myFondUp);
    myFond.add("Center", myFondCenter);
    
    add("Center", myFond);
Tools.displayExecuteTime(null,"");
    // prop has to exist before SetsList, setLanguage and GamesOption, which all read from it.
    prop = new EMProperties(urlApplet, applet); 
Tools.displayExecuteTime(null,"Temps du Load des EMProperties");

    EnvEM.chargeDefaut(urlApplet, applet, this);
    setsList = new SetsList(prop, urlApplet, applet.getParameter("GamesPath"));

    // The Lang parameter may be absent; setLanguage then falls back to the default code.
    setLanguage(applet.getParameter("Lang"));

    setSize(DIM_FENETRE_X,DIM_FENETRE_Y);
    setBackground(Color.lightGray);
    setResizable(true);
    setVisible(true);
    setCursor(cursorDefault);
    Msg.info(this, "Caract\u00e8ristiques de la fenetre OK", null);

    // Created only after setLanguage has run, so the first pass through setLanguage and changeSet
    // skips the button.
    btnPlay = new ButtonPlay(this,Trad.get("GameButton"));
    myFondCenter.add(btnPlay);
    Msg.info(this, "Bouton play OK", null);
    
    pack();
  }


  /**
   * Can run again after startup through ActionItem_Language. Each run rebuilds translations,
   * options, menus, the current set, players and the top panel.
   */
  void setLanguage(String code)
  {
    // A code not found whole in the dotted list, a missing one included, becomes US.
    if (LANG_AVAILABLE.indexOf("."+code+".") == -1) code = LANG_DEFAULT;

Tools.displayExecuteTime(this,"");
    Trad.init(code, applet);
Tools.displayExecuteTime(this,"Temps des Labels");
    // Gets the same checked code; any code other than FR or NL gives the US table.
    TradProtected.init(code);
Tools.displayExecuteTime(this,"Temps des LabelsProtected");

    setsList.clearList();
    // A new GamesOption replaces the old one, so option changes made before a language switch do
    // not carry over.
    options = new GamesOption(prop);
    Msg.info(this, "Chargement des options OK", null);

    Menu mnuJeu  = new Menu(Trad.get("MenuGame"), true);
    BarreMenu.add(mnuJeu);

    mnuOption     = new Menu(Trad.get("MenuOption"));
    BarreMenu.add(mnuOption);
    
    Menu mnuAide = new Menu(Trad.get("MenuHelp"));
    BarreMenu.add(mnuAide);


    mnuJeuNouveau     = new MenuItem(Trad.get("MenuGameNew"),       new MenuShortcut('N'));
    mnuJeuStop        = new MenuItem(Trad.get("MenuGameStop"));
    mnuJeuStop.setEnabled(false);
    mnuJeuQuitter     = new MenuItem(Trad.get("MenuGameQuit"));
    mnuJeuLang        = new Menu(Trad.get("MenuGameLanguage"));

    mnuJeu.add(mnuJeuNouveau);
    mnuJeu.add(mnuJeuStop);
    mnuJeu.addSeparator();
    mnuJeu.add(mnuJeuLang);
    mnuJeu.add(mnuJeuQuitter);

    mnuJeuNouveau .addActionListener(this);
    mnuJeuStop    .addActionListener(this);
    mnuJeuQuitter .addActionListener(this);
    
    // Index 0 is never filled; the loop reads slots 1 to 6. For example, i=2 reads the code from
    // "MenuGameLanguage_2c" and the label from "MenuGameLanguage_2l".
    CheckboxMenuItem[] tabLang  = new CheckboxMenuItem[7];
    for (int i=1; i<tabLang.length; i++)
    {
    String lang = Trad.get("MenuGameLanguage_"+i+"c");
      // Slots whose code is unknown or empty get no menu entry and stay null.
      if (lang.equals(Trad.UNKNOWN) || lang.equals("")) continue;

      tabLang[i] = new CheckboxMenuItem(Trad.get("MenuGameLanguage_"+i+"l"));
      tabLang[i].addItemListener(new ActionItem_Language(lang));
      mnuJeuLang.add(tabLang[i]);
      
      // Only the entry matching the active code starts checked.
      if (lang.equals(code)) tabLang[i].setState(true);
    }

    mnuOptionJoueur  = new MenuItem(Trad.get("MenuOptionPlayer"));
    Menu mnuOptionVanish = new Menu(Trad.get("MenuOptionVanish"));

    mnuOptionOption   = new MenuItem(Trad.get("MenuOptionOption"));
    mnuOptionGame     = new MenuItem(Trad.get("MenuOptionGame"),new MenuShortcut('O'));
    mnuOptionSet      = new MenuItem(Trad.get("MenuOptionSet"));

    mnuOption.add(mnuOptionJoueur);
    mnuOptionJoueur .addActionListener(this);

    // Starts from the freshly loaded options.vanish value.
    mnuOptionVanishMode    = new CheckboxMenuItem(Trad.get("MenuOptionVanishMode"), options.vanish);
    mnuOptionVanishDisplay = new MenuItem(Trad.get("MenuOptionVanishDisplay"));
    mnuOptionVanishHide    = new MenuItem(Trad.get("MenuOptionVanishHide"));
    mnuOptionVanishMode    .addItemListener(this);
    mnuOptionVanishDisplay .addActionListener(this);
    mnuOptionVanishHide    .addActionListener(this);
    mnuOptionVanish.add(mnuOptionVanishMode);
    mnuOptionVanish.add(mnuOptionVanishDisplay);
    mnuOptionVanish.add(mnuOptionVanishHide);
    mnuOption.add(mnuOptionVanish);

    mnuOption.add(mnuOptionOption);
    mnuOptionOption .addActionListener(this);

    mnuOption.add(mnuOptionGame);
    mnuOptionGame .addActionListener(this);

    mnuOption.add(mnuOptionSet);
    mnuOptionSet  .addActionListener(this);

    // Each options entry is enabled only when its boolean property is set.
    mnuOptionJoueur .setEnabled(prop.getBoolean("MenuPlayer"));
    mnuOptionVanish .setEnabled(prop.getBoolean("MenuVanish"));
    mnuOptionOption .setEnabled(prop.getBoolean("MenuOptionG"));
    mnuOptionGame   .setEnabled(prop.getBoolean("MenuGameOptions"));
    mnuOptionSet    .setEnabled(prop.getBoolean("MenuGameSet"));

    mnuAideManuel   = new MenuItem(Trad.get("MenuHelpManual"));
    mnuAideHisto    = new MenuItem(Trad.get("MenuHelpHisto"));
    mnuAideAbout    = new MenuItem(Trad.get("MenuHelpAbout"));
    mnuAidePlanche  = new MenuItem(Trad.get("MenuHelpSet"));
    mnuAideInfo     = new MenuItem(Trad.get("MenuHelpInfo"));
    
    mnuAide.add(mnuAideManuel);
    mnuAide.add(mnuAideHisto);
    mnuAide.addSeparator();
    mnuAide.add(mnuAideAbout);
    mnuAide.add(mnuAidePlanche);
    mnuAide.addSeparator();
    mnuAide.add(mnuAideInfo);

    mnuAideManuel   .addActionListener(this);
    mnuAideHisto    .addActionListener(this);
    mnuAideAbout    .addActionListener(this);
    mnuAidePlanche  .addActionListener(this);
    mnuAideInfo     .addActionListener(this);
    Msg.info(this, "Cr\u00e9ation des menus OK", null);

    // Must come after options is created, because changeSet reads options for the title and the
    // background.
    changeSet();
    Msg.info(this, "Chargement de la planche initiale OK", null);

    players = new PlayerList(prop);

    // Clearing first stops a repeated call from stacking old panels in the top area.
    myFondUp.removeAll();
    
    MyPanel myFondUpWest = new MyPanel();
    MyPanel myFondUpEast = new MyPanel();
    
    bPlay1 = new Button(Trad.get("MenuGameNew"));
    bPlay2 = new Button(Trad.get("MenuGameNew"));
    bStop1 = new Button(Trad.get("MenuGameStop"));
    bStop2 = new Button(Trad.get("MenuGameStop"));

    bPlay1 .addActionListener(this);
    bPlay2 .addActionListener(this);
    bStop1 .addActionListener(this);
    bStop2 .addActionListener(this);

    myFondUpWest.add(bStop1);
    myFondUpWest.add(bPlay1);
    myFondUpEast.add(bStop2);
    myFondUpEast.add(bPlay2);

    // The buttons are always created and wired, because runGame toggles them; only their side
    // panels depend on this property.
    if (prop.getBoolean("BoutonPlayStop"))
    {
      myFondUp.add("West", myFondUpWest);
      myFondUp.add("East", myFondUpEast);
    }
    myFondUp.add("Center", players);

    // Starts in the idle state, where only the play buttons show.
    bStop1.setVisible(false);
    bStop2.setVisible(false);
    Msg.info(this, "Cr\u00e9ation du panel haut OK", null);

    if (btnPlay != null) btnPlay.setLabel(Trad.get("GameButton"));
    // A one-pixel width change forces a new layout with the new labels.
    setSize(getSize().width+1, getSize().height);
    validate();

    Msg.info(this, "setLanguage() OK", null);
  }

  /**
   * A suffix is added only when the scenario title differs from the set title. For a set "Animals"
   * with scenario "Easy", the title ends "Animals - Easy"; with scenario "Animals" it ends
   * "Animals".
   */
  void setTitre()
  {
  String suffixe = "";
  if (options.scenario != null)
  {
    if (!options.scenario.title.equals(setsList.getTitle())) suffixe = " - "+options.scenario.title;
  }
  setTitle("Easy MEMO "+VERSION+"  -  "+setsList.getTitle()+suffixe);
  }

  /**
   * Calls setsList.setNext, refreshes the title and background, and puts only the play button back
   * in the centre, removing any running game's component.
   */
  void changeSet()
  {
    setMsg(Trad.get("_MsgLoad"));

    setCursor(cursorWait);

    setsList.setNext(applet, this);
    setTitre();
    myFond.setBackgroundPicture(getGoodBackground());

    myFondCenter.removeAll();
    if (btnPlay != null)
    {
      myFondCenter.add(btnPlay);
      setSize(btnPlay.getSize().width+10,getSize().height-1);
    }

    // Shrinking by one pixel triggers a relayout after the centre panel changes.
    setSize(getSize().width-1,getSize().height-1);

    setMsg("");
    setCursor(cursorDefault);
  }

  /**
   * Loads a set through changeSet, then picks a scenario. A result of 1 sizes the game directly
   * and shows any intro text. Any other result opens the setup dialog, and cancelling it returns
   * before a Game is built, leaving the menus unchanged.
   */
  public void newGame()
  {
    setMsg(Trad.get("_MsgLoad"));
    setCursor(cursorWait);
    changeSet();


    switch(options.selectAvailableScenario(setsList.getSet()))
    {
      case 1  :
      // A new empty AWT List is handed to computeSize; it is not read again here.
      List licencedList = new List();
      options.computeSize(setsList.getSet(), null, licencedList, this);

      // The intro box appears only when the scenario has non-empty begin text.
      if (!options.scenario.htmlBegin.equals(""))
        new MyMsgBox(this,
                     setsList.getSet().title+" - "+options.scenario.title,
                     options.scenario.htmlBegin,
                     myFond.background);
      break;
        
      default:
      GamesOptionSetup fjop = new GamesOptionSetup(this, options,
                                              setsList.getSet(), myFond);
      options = fjop.get();
      if (!fjop.isOK())
      {
        pack();
        return;
      }
    }

    setTitre();
    myFondCenter.removeAll();
    // The new Game replaces the previous one in the centre panel.
    game = new Game(setsList.getSet(), options, players, this, applet);
    myFondCenter.add(game);

    setSize(getSize().width-1,getSize().height-1);
    validate();
    pack();
    // Centres the window on screen: with a 1024-pixel screen and a 600-pixel window, x =
    // (1024-600)/2 = 212.
    setLocation( (getToolkit().getScreenSize().width-getSize().width)/2,
                 (getToolkit().getScreenSize().height-getSize().height)/2);

    setMsg("");
    setCursor(cursorDefault);
     
    // Switches the controls to the running state and starts the game.
    runGame(true);
  }

  /**
   * Score info is requested only when the board has more than SCORE_MIN cards, such as 16 for a
   * 4x4 board. In every case it then shows the score help and stops the game.
   */
  public void checkHighScore()
  {
  String score = applet.getParameter("GameScore");
    if ( (options.cardsX * options.cardsY > SCORE_MIN))
    {
       players.getInfoScore();
    }

    setMsg(Trad.get("GameHelpScore"));
    runGame(false);
  }

  /**
   * While running, only Stop is enabled and only the stop buttons show; Options, Language and New
   * return when the game stops.
   */
  public void runGame(boolean demarre)
  {
    mnuJeuStop  .setEnabled( demarre);
    mnuOption   .setEnabled(!demarre);
    mnuJeuLang  .setEnabled(!demarre);
    mnuJeuNouveau.setEnabled(!demarre);
    bPlay1      .setVisible(!demarre);
    bPlay2      .setVisible(!demarre);
    bStop1      .setVisible( demarre);
    bStop2      .setVisible( demarre);

    validate();

    // Starting clears the message area and calls game.go. Stopping calls game.stop, adds the help
    // text and repacks.
    if (demarre)
    {
      setMsg("");
      setMsg("");
      game.go();
    }
    else
    {
      game.stop();
      addMsg(Trad.get("GameHelp"), SEP_MESSAGE);
      pack();
    }
  }


  /**
   * Reads options.backgroundMode, so options must already exist.
   */
  MyBackground getGoodBackground()
  {
  MyBackground bgP = new MyBackground(BACK_LIGHT);

    // BACK_SET uses the set's own background when it has one. Any other mode but BACK_NONE, or
    // BACK_SET without a set background, uses EnvEM.background. BACK_NONE keeps the plain one.
    if ( (options.backgroundMode == BACK_SET)
       &&(setsList.getSet() != null)
       &&(setsList.getSet().background != null) ) bgP = setsList.getSet().background;
    else if (options.backgroundMode != BACK_NONE)  bgP = EnvEM.background;

    return bgP;
  }


//-----------------------------------------------------------------------------

  public void actionPerformed(ActionEvent event)
  {
    // The wait cursor covers the whole dispatch and is reset at the end. The tests after the
    // help-box chain are independent ifs, each matching its own source.
    setCursor(cursorWait);
    if      (event.getSource()==mnuAideAbout)
      new BoiteAbout(this, applet.getAppletContext());
    else if (event.getSource()==mnuAidePlanche)
      new PlancheAbout(this, setsList.getSet(), applet.getAppletContext());
    else if (event.getSource()==mnuAideInfo)
      new BoiteSI(this);
   
    if (event.getSource()==mnuOptionVanishDisplay && game!=null) game.showSeries(true);
    if (event.getSource()==mnuOptionVanishHide    && game!=null) game.showSeries(false);

    // Any of the three stop controls ends the game the same way.
    if (event.getSource()==mnuJeuStop || event.getSource()==bStop1 || event.getSource()==bStop2)
      runGame(false);

    if (event.getSource()==mnuJeuNouveau || event.getSource()==bPlay1 || event.getSource()==bPlay2)
      newGame();

    if (event.getSource()==mnuOptionSet)
    {
      // After the set list dialog, changeSet loads a set from the updated list.
      new SetsListSetup(this, setsList, myFond, applet);
      changeSet();
      pack();
    }

    // The target is built from the help base path plus a file name taken from the current
    // language's labels.
    if (event.getSource()==mnuAideManuel)
        applet.getAppletContext().showDocument(
         Tools.getURL(urlApplet, AIDE_URL_BASE+Trad.get("SYS_FileManual")), AIDE_URL_TARGET);

    if (event.getSource()==mnuAideHisto)
        applet.getAppletContext().showDocument(
         Tools.getURL(urlApplet, AIDE_URL_BASE+Trad.get("SYS_FileHistory")), AIDE_URL_TARGET);

    if (event.getSource()==mnuOptionJoueur)
    {
      new PlayerBox(players, this, myFond);
      pack();
    }

    if (event.getSource()==mnuOptionOption)
    {
      // The dialog's result replaces options. The background is then recomputed, since the
      // background mode may have changed.
      options = new OptionSetup(this, options, prop, myFond).get();
      myFond.setBackgroundPicture(getGoodBackground());

      // Growing by one pixel, repainting and shrinking back forces the new background to be drawn.
      setSize(getSize().width+1,getSize().height+1);
      repaint();
      setSize(getSize().width-1,getSize().height-1);
    }

    if (event.getSource()==mnuOptionGame)
    {
      // changeSet runs first, so the game options dialog opens on the set it loads.
      changeSet();
      GamesOptionSetup fjop = new GamesOptionSetup(this, options,
                                                   setsList.getSet(), myFond);
      options = fjop.get();
      pack();
   }

   if (event.getSource()==mnuJeuQuitter )
   {
     // The flag is cleared before the window is disposed.
     EMOuvert = false;
     dispose();
   }

   setCursor(cursorDefault);
  }

//-----------------------------------------------------------------------------

  public void itemStateChanged(ItemEvent event)
  {
    // Only the vanish checkbox is handled here; language entries use their own listeners.
    if (event.getSource() == mnuOptionVanishMode)
      options.vanish = mnuOptionVanishMode.getState();
  }

//-----------------------------------------------------------------------------

public void windowClosing(WindowEvent e)
{
  // Closing the window clears the flag, as Quit does, before the superclass handles the close.
  EMOuvert = false;
  super.windowClosing(e);
}
}
