package game;

import java.applet.Applet;
import java.awt.GridLayout;
import java.awt.MediaTracker;

import mytools.Tools;
import mytools.awt.MyPanel;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.WEasyMemory;

import player.PlayerList;

import sets.CardDesc;
import sets.GameSet;
import sets.GamesOption;

/**
 * RULES: all cards must be FOUND
 * AREA:
 *     - History cards history & score per player
 *     - Series   (of cards3 for ex.)
 */
public class Game extends MyPanel implements Constantes,Runnable {
    Carte[] tabCarte;
    Carte carteEndPrev;
    /**
     * nb de series deja decouvertes
     */
    int nbSerieDecouverte;
    /**
     * game has been start !! no change parameter
     */
    boolean enCours;
    History history;
    /**
     * Series actuellement decouverte
     */
    Serie serie;
    /**
     * previous series before current
     */
    Serie prevSerie;

    PlayerList joueurs;
    GameSet set;
    GamesOption options;
    // debug information
    Object debug;
    WEasyMemory parent;
    Applet applet;

/**
 * This class implements code into thread mode
 * for loading the pictures
 */
    class LoadPictures implements Runnable {
        public void run() {
           Tools.displayExecuteTime(null,"Debut run LoadPictures()");
           CardDesc[] desc=new CardDesc[tabCarte.length];
           String[] id=new String[tabCarte.length];

           // The scenario fills desc and id in parallel, one entry per grid slot.
           options.scenario.dealCards(options,set,desc,id);

           MediaTracker T = new MediaTracker(Game.this);
           for (int j=0; j<tabCarte.length; j++) {
              tabCarte[j] = new Carte(desc[j],id[j],T,0,set,Game.this,applet);
           }
           // Waits until every image registered under id 0 is loaded before the cards are added to
           // the panel.
           try {T.waitForID(0);} catch (InterruptedException e) {Msg.erreur("Cartes.chargeImage",e);}
              for (int j=0; j<tabCarte.length; j++) {
                   Game.this.add(tabCarte[j]);
           }
           Tools.displayExecuteTime(null,"Fin   run LoadPictures()");

        }
    }


    public Game  (GameSet gs,GamesOption p_options, PlayerList p_joueurs,WEasyMemory p_parent, Applet p_applet)  {
        // GridLayout takes rows (cardsY) then columns (cardsX); a 4 x 3 grid holds 12 cards.
        super(new GridLayout(p_options.cardsY, p_options.cardsX,GAME_SPACEINH,GAME_SPACEINV));
		tabCarte = new Carte[p_options.cardsX*p_options.cardsY];
        joueurs=p_joueurs;
        parent=p_parent;
        set=gs;
        applet=p_applet;
        options = p_options;

        Tools.displayExecuteTime(null,"Avant new LoadPictures()");
        // join makes the constructor wait, so all cards are built and added once it returns.
        Thread chargement = new Thread(new LoadPictures());
        chargement.start();
        try {chargement.join();} catch(Exception ex) {}
        Tools.displayExecuteTime(null,"Apres new LoadPictures()");
    }


    /**
     * Start the game in a new thread, unless already running
     */
    public void go() {
          // A running game is not restarted; the set is marked as used.
          if (enCours) return;
          set.isUsed=true;
          new Thread(this).start();
    }

    /**
     * Show end position
     */
    public void showSeries(boolean all) {
          int showser = all
                        ? Carte.STATE_DISPLAY
                        : Carte.STATE_NONE;
          for (int j=0; j<tabCarte.length; j++) {
                // Cards still in history.listeCartes go face down; the others show their front
                // (all) or nothing.
                tabCarte[j].affiche((history.listeCartes.containsKey(tabCarte[j])) ? Carte.STATE_BACK : showser ,false);
                tabCarte[j].setEndCursor();
          }
    }

    /**
     * game stop!
     * mode review begin
     */
    public void stop() {
          enCours=false;
          carteEndPrev=null;
          for (int j=0; j<tabCarte.length; j++) tabCarte[j].setEndCursor();
    }

    /**
     * Game launch !
     * preview
     */
    public void run( ) {
      serie = new Serie(options.diff);
	  prevSerie=serie;
	  nbSerieDecouverte=0;
	  joueurs.RAZScore();

      history = new History(tabCarte, options);

      try {
        // preview: all cards shown for a while
        if (options.previewMode!=GamesOption.PREVIEW_NONE) {
		  // carteAffichee is set directly, without affiche, so the preview plays no sound, does
		  // not blink and keeps cursors. The one-pixel size change forces a repaint and is undone
		  // afterwards.
		  for (int j=0; j<tabCarte.length; j++) tabCarte[j].carteAffichee=Carte.STATE_DISPLAY;
          setSize(getSize().width+1,getSize().height+1); // => repaint !!
          // One second per 5 cards, clamped to 800..8000 ms, or tripled and clamped to 2000..15000
          // ms for PREVIEW_LONG: 20 cards give 4000 ms, or 12000 ms.
          int t=1000*tabCarte.length/5;
		  if (options.previewMode==GamesOption.PREVIEW_LONG) t=Math.max(Math.min(t*3,15000),2000); // review mode => 3 times
		  else t=Math.max(Math.min(t,8000),800);
          Thread.sleep(t);
		  for (int j=0; j<tabCarte.length; j++) tabCarte[j].carteAffichee=Carte.STATE_BACK;
          setSize(getSize().width-1,getSize().height-1);
        }
        // initially all cards are hidden cursor=hand
		for (int k = 0; k < tabCarte.length; k++) {
             tabCarte[k].setCursor(cursorHand);
		}
        // Set only after the preview, so clicks during the preview are ignored.
        enCours=true;

        joueurs.firstPlayer(history,serie);
      }   catch (InterruptedException e) {Msg.erreur("Game.run",e);}
    }

    // =================================================================
    /**
     =========================
     * User clicked => turn the card (if player is human only!)
     * end game => review mode: show end message and play sound
     */
    void clickCarte(Carte carte ) {
          // Once the game is over, a click shows the card's end message and stops the previous
          // card's sound.
          if (!enCours) {
              // stop sound of previous card
              if (carteEndPrev!=null && carteEndPrev.sound!=null) carteEndPrev.sound.stop();
              carte.actionEnd(parent);
              carteEndPrev=carte;
              return;
          }
          // allow play only if card is HIDDEN (back shown)
          if (!carte.isDisplayed() && joueurs.isHuman()) retourneCarte(carte);
    }

    void play(Carte carte) {
       // Used for non-human turns, so no human check here.
       if (enCours) retourneCarte(carte);
    }

       /**
     =========================
     *   CARD PRESSED (standard show)
     */
    void retourneCarte( Carte carte ) {

          // The last complete series is hidden only at the next flip, so the player sees it until
          // then; cache does nothing if that series is not complete.
          prevSerie.cache(options.vanish);
		  carte.affiche(Carte.STATE_DISPLAY,true);

          serie.add(carte);
          history.addMove(carte);
		  if ( carte.desc.htmlHelpGame != null )
				parent.setMsg( carte.desc.htmlHelpGame );

          // SERIES COMPLETE?
          if (serie.isComplete()) {
                prevSerie=serie;
                serie=new Serie(options.diff);
                joueurs.incEssai();

               if (prevSerie.isGood()) {
                    set.listeSons.play(SON_OK,options);
					joueurs.incSerie();
				    history.serieComplete(prevSerie.nomDecouvert);
				    nbSerieDecouverte++;
                    // All Series clears => END
			        if (nbSerieDecouverte*options.diff==tabCarte.length) {
                        // No further flip will come, so the last series is hidden now.
                        prevSerie.cache(options.vanish);
                        finPartie();
                    }
					else
						if (enCours) joueurs.jouer(history,serie);
               }
               else {
                    set.listeSons.play(SON_BAD,options);
					if (!enCours) return;
                    // next player
                    joueurs.suivant(history,serie);
               }
           }
		       // Series not complete: continue to play
		       else {
                    if (enCours) joueurs.jouer(history,serie);
		       }
           }

    // ==============================
    public void finPartie() {
    	enCours=false;
        set.listeSons.play(SON_END,options);
        // BEST SCORE !!!
		// Two points per set level, minus the back image area in units of 10000 px (integer
		// division): level 3 with a 100x120 back gives 6 - 1 = 5.
		double score=2*set.level-Math.round(set.iDos.getWidth(this)*set.iDos.getHeight(this)/10000);
		joueurs.fin(score,options);
        parent.checkHighScore();
    }

    /**
     * displays msg bar origin = last click
     */
    void setDebugMsg(Carte c) {
    }

    void debugDisplay() {
       if (!Msg.isDebug()) return;
    }
}
