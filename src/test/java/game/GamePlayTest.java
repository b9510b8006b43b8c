/*
 * Plays real games through the window: newGame writes an ini with the Fleurs set, size 4 and the
 * given player types, opens the window and waits until the game is under way. The tests turn cards
 * by calling mousePressed directly and check card states, the history, the recorded sounds and the
 * end text; others let computers play, stop a game and use the vanish menu.
 */
package game;

import static org.junit.Assert.*;

import java.awt.CheckboxMenuItem;
import java.awt.Label;
import java.awt.Menu;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import zenviTo.WEasyMemory;

public class GamePlayTest {

  WEasyMemory jeu;

  Game newGame(String... players) throws Exception {
    // The second player type is NONE when only one is given.
    String[] lines = {"SetName=Fleurs", "SetFilter=TRUE", "DefaultSize=4", "Preview=NONE", "Blink=NONE",
                      "PlayerType1=" + players[0], "PlayerType2=" + (players.length > 1 ? players[1] : "NONE")};
    // The ini name includes the player count and first type, so each kind of game gets its own
    // file.
    jeu = TestHost.open("IniFile", TestHost.ini("play" + players.length + players[0], lines));
    jeu.newGame();
    Game game = TestHost.find(jeu, Game.class).get(0);
    TestHost.waitFor(() -> game.enCours);
    return game;
  }

  /** Two cards of one id, then a card of another. */
  Carte[] pairAndOther(Game game) {
    Carte[] c = game.tabCarte;
    for (int i = 1; i < c.length; i++)
      if (c[i].id.equals(c[0].id)) return new Carte[] {c[0], c[i], c[i == 1 ? 2 : 1]};
    throw new AssertionError();
  }

  Menu vanishMenu() {
    Menu options = jeu.getMenuBar().getMenu(1);
    for (int i = 0; i < options.getItemCount(); i++)
      if (options.getItem(i) instanceof Menu) return (Menu) options.getItem(i);
    throw new AssertionError();
  }

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void aPersonPlaysToTheEndThenReadsTheEndTexts() throws Exception {
    Game game = newGame("HUMAN");
    Carte[] c = pairAndOther(game);
    TestHost.played.clear();

    c[0].mousePressed(null);
    c[2].mousePressed(null);
    // A mismatch plays the default bad sound.
    assertTrue(TestHost.played.get(0).endsWith("Program/Default/Bad.au"));
    c[2].mousePressed(null);
    assertEquals(2, game.history.moves.size());   // a shown card is not turned again
    c[1].mousePressed(null);
    // Turning a third card after a mismatch turns the two shown ones back.
    assertEquals(Carte.STATE_BACK, c[0].carteAffichee);
    assertEquals(Carte.STATE_BACK, c[2].carteAffichee);

    c[0].mousePressed(null);
    c[1].mousePressed(null);
    assertTrue(TestHost.played.get(1).endsWith("Program/Default/OK.au"));
    // The found pair leaves listeCartes: two of the four cards remain.
    assertEquals(2, game.history.listeCartes.size());
    assertEquals(4, game.history.moves.size());
    for (Carte card : game.tabCarte)
      if (card.carteAffichee == Carte.STATE_BACK) card.mousePressed(null);
    assertFalse(game.enCours);
    assertTrue(TestHost.played.get(3).endsWith("Program/Default/End.au"));
    assertEquals(Carte.STATE_DISPLAY, c[0].carteAffichee);

    // After the end a click on a card shows its end text in the first label.
    c[2].mousePressed(null);
    assertEquals(c[2].desc.htmlHelpEnd, TestHost.find(jeu, Label.class).get(0).getText());
  }

  @Test
  public void aPersonAndAComputerPlayTheirTurns() throws Exception {
    Game game = newGame("HUMAN", "PERFECT");
    // On the person's turn one face-down card is clicked per step; the computer plays on its own
    // thread between steps of 50 ms.
    for (int i = 0; i < 1200 && game.enCours; i++) {
      if (game.joueurs.isHuman())
        for (Carte card : game.tabCarte)
          if (!card.isDisplayed() && game.joueurs.isHuman()) {card.mousePressed(null); break;}
      Thread.sleep(50);
    }
    assertFalse(game.enCours);
    assertTrue(game.history.listeCartes.isEmpty());
  }

  @Test
  public void twoComputersPlayAGameToItsEnd() throws Exception {
    Game game = newGame("PERFECT", "FIRSTGAME");
    TestHost.waitFor(() -> !game.enCours);
    assertTrue(game.history.listeCartes.isEmpty());
    // Every one of the four cards is turned at least once, so there are at least four moves.
    assertTrue(game.history.moves.size() >= 4);
  }

  @Test
  public void stopEndsTheGameIntoReview() throws Exception {
    Game game = newGame("HUMAN");
    for (java.awt.Button b : TestHost.find(jeu, java.awt.Button.class))
      if (b.getLabel().equals("Stop") && b.isVisible()) {jeu.actionPerformed(new ActionEvent(b, 0, "")); break;}
    assertFalse(game.enCours);
    game.tabCarte[0].mousePressed(null);
    // After stop a click leaves the card face down.
    assertEquals(Carte.STATE_BACK, game.tabCarte[0].carteAffichee);
  }

  @Test
  public void vanishModeHidesTheFoundSeriesAndDisplayHideAfterTheGame() throws Exception {
    jeu = TestHost.open("IniFile", TestHost.ini("vanish", "SetName=Fleurs", "SetFilter=TRUE", "DefaultSize=4",
                                                "Preview=NONE", "Blink=NONE"));
    Menu vanish = vanishMenu();
    CheckboxMenuItem mode = (CheckboxMenuItem) vanish.getItem(0);
    mode.setState(true);
    // setState alone fires no item event, so the event is passed to the window by hand.
    jeu.itemStateChanged(new ItemEvent(mode, ItemEvent.ITEM_STATE_CHANGED, mode, ItemEvent.SELECTED));
    jeu.newGame();
    Game game = TestHost.find(jeu, Game.class).get(0);
    TestHost.waitFor(() -> game.enCours);
    Carte[] c = pairAndOther(game);

    c[0].mousePressed(null);
    c[1].mousePressed(null);
    assertEquals(Carte.STATE_DISPLAY, c[0].carteAffichee);   // seen until the next flip
    c[2].mousePressed(null);
    // Turning a next card hides the found pair.
    assertEquals(Carte.STATE_NONE, c[0].carteAffichee);
    assertEquals(Carte.STATE_NONE, c[1].carteAffichee);

    // The second vanish item shows the found cards again and leaves the others face down; the
    // third hides them again.
    jeu.actionPerformed(new ActionEvent(vanish.getItem(1), 0, ""));
    assertEquals(Carte.STATE_DISPLAY, c[0].carteAffichee);
    assertEquals(Carte.STATE_BACK, c[2].carteAffichee);
    jeu.actionPerformed(new ActionEvent(vanish.getItem(2), 0, ""));
    assertEquals(Carte.STATE_NONE, c[1].carteAffichee);
  }
}
