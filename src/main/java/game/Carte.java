package game;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import outils.FramePlus;
import outils.Msg;

import zenviTo.Constantes;

import sets.CardDesc;
import sets.GameSet;
import sets.GamesOption;

/**
 *     + 2 PICTURES: front and back
 *     + mouse pressed => card clicked in the game
 *     + mouse in => cursor
 */
public class Carte extends Component implements Runnable,MouseListener,Constantes {
      public CardDesc desc;
      Image img;     //*> Bitmap of front/ back
      Image imgDos;
      /**
       * optional sound
       */
      AudioClip sound;
      Game game;

      /**
       * The front image is registered with tracker T under id n so the caller can wait for all
       * cards. A sound is loaded only for a non-empty soundFile and a non-null applet; a failure
       * leaves sound null and the card silent.
       */
      public Carte (CardDesc Descr, String id, MediaTracker T, int n, GameSet gs, Game p_game,Applet m_applet) {
           game=p_game;
           desc=Descr;
           this.id=id;
           setCursor(cursorHand);
           // draw picture
           addMouseListener(this);
           imgDos=gs.iDos;
           img=gs.litImage(desc.imageFile,T,n);
           // draw sound
           if (!desc.soundFile.equals("") && m_applet!=null) {
                 try {
                     sound = m_applet.getAudioClip(gs.urlSet,desc.soundFile);
                 }
                 catch (Exception e) {
                   sound=null; Msg.erreur("ListeSon:Page was moved from internet browser window::",e);
                 }
           }
      }
      /**
       * = 0 Carte non affichee, visible seulement par le Back
       * = 1 Carte affichee
       * = 2 Carte non affichée, rien n'est dessiné (clignotement, disparition)
       */
      int carteAffichee=STATE_BACK;
      boolean blink=false;
      Thread blinkThread;
      Cursor currentCursor;
      String id;

      public static final int STATE_BACK	 =0;
      public static final int STATE_DISPLAY =1;
      public static final int STATE_NONE	 =2;

      /**
       * Remembers the cursor so mouseEntered can restore it after mouseExited forced the default
       * one.
       */
      public void setCursor(Cursor C) {
          currentCursor=C;
          super.setCursor(C);
      }

      /**
       * compute best dimension for component flow layout
       */
      public Dimension getPreferredSize() {
          // Size follows the back image, so every card in the grid gets the same size whatever its
          // front image.
          return new Dimension(imgDos.getWidth(this), imgDos.getHeight(this));
      }

      public boolean isDisplayed() {
            // STATE_NONE also counts as displayed, so a vanished card cannot be turned again.
            return carteAffichee!=STATE_BACK;
       }

      public void play() {
            game.play(this);
      }

      /**
       * set end cursor
       */
      void setEndCursor() {
            // Hand cursor only for a card that is not face down and has an end message to show.
            if (!isDisplayed() || desc.htmlHelpEnd.equals(""))
               setCursor(cursorDefault);
            else setCursor(cursorHand);
      }

      public void run() {
          try {
                blink=true;
                // blinkMode indexes BLINK_REPEAT and BLINK_TIME. Each round shows the front for
                // half BLINK_TIME, draws nothing for a full BLINK_TIME, then shows the front
                // again; an interrupt ends the loop early and the front is still repainted.
                for (int z=0; z<BLINK_REPEAT[game.options.blinkMode]; z++) {
                    Thread.sleep(BLINK_TIME[game.options.blinkMode]/2);
                    carteAffichee=STATE_NONE;
                    repaint();
                    Thread.sleep(BLINK_TIME[game.options.blinkMode]);
                    carteAffichee=STATE_DISPLAY;
                    repaint();
                }
          }catch (InterruptedException e) {}
          blink=false;
          repaint();
      }

      /**
       * Display cards component
       */
      public void paint(Graphics G) {
            super.paint(G);
            // STATE_NONE draws nothing and leaves an empty slot.
            switch (carteAffichee) {
                case STATE_BACK:
                    if (imgDos!=null) G.drawImage(imgDos, 0, 0, this);
                    break;
                case STATE_DISPLAY:
                  if (img!=null) {
                      // The front is centred: a component 100 wide with an image 80 wide draws at
                      // x=10. A missing front image shows a red cross instead.
                      G.drawImage(img, (getSize().width-img.getWidth(this))/2,
                                       (getSize().height-img.getHeight(this))/2, this);
                  }
                  else {
                    G.setColor(Color.red);
                    G.drawLine(0,0, getSize().width, getSize().height);
                    G.drawLine(0,getSize().height, getSize().width, 0);
                  }
                  break;
            }
       }

      // triggered when the pointer passes outside of the component's area
      public void mouseExited(MouseEvent e) {
          // Keeps the cursor in use before forcing the default, and calls super so currentCursor
          // is not overwritten.
          currentCursor=getCursor();
          super.setCursor(cursorDefault);
      }

      // triggered when the pointer "rolls back" onto the component
      public void mouseEntered(MouseEvent e) {
          super.setCursor(currentCursor);
          if (game!=null) game.setDebugMsg(this);
      }

      public void mouseClicked(MouseEvent e) { }
      public void mouseDragged(MouseEvent e) { }
      public void mousePressed(MouseEvent e)   {
		  if (game!=null) game.clickCarte(this);
	  }
      public void mouseReleased(MouseEvent e) { }
      public void mouseMoved(MouseEvent e) { }

      /**
       * Displays: Back/Front/none card
       * @param i new state: back / front / none
       * @param playSound play the sound and blink the card
       */
	  public void affiche(int i, boolean playSound) {
            // A running blink is interrupted and waited for, and the sound stopped, so an older
            // blink thread cannot overwrite the new state.
            if (blinkThread!=null && blinkThread.isAlive()) {
                blinkThread.interrupt();
                try {blinkThread.join();} catch (InterruptedException e) {}
            }
            blink=false;
            if (sound!=null) sound.stop();
            carteAffichee=i;
            // Only face-down cards get the hand cursor.
            setCursor((i==STATE_BACK)?cursorHand:cursorDefault);
            repaint();
            if (playSound && sound!=null) sound.play();
            if (game!=null && playSound && game.options.blinkMode!=GamesOption.BLINK_NONE) {
                blinkThread=new Thread(this);
                blinkThread.start();
            }
      }

      /**
       * Display End message or Help
       */
      void actionEnd(FramePlus frame) {
          if (isDisplayed()) {
               frame.setMsg(desc.htmlHelpEnd);
               // Stopping first makes the clip restart from the beginning.
               if (sound!=null) {sound.stop(); sound.play();}
          }
      }

      public String toString() {
          return "Img=["+img.getWidth(this)+"x"+img.getHeight(this)+"]";
      }
}
