/*
 * Runs the main game window through its menus and buttons. open writes an ini that names the set,
 * turns on SetFilter and turns off preview, adds any extra lines, then opens the window in the
 * chosen language. menu fires an item as if it were picked. The tests cover new games with one or
 * several scenarios, the play button, switching language, quitting, help pages and how ini
 * settings become defaults, menus, players and buttons.
 */
package zenviTo;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.io.File;

import mytools.awt.MyDialog;
import mytools.awt.MyMsgBox;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import sets.GamesOptionSetup;

public class WEasyMemoryTest {

  WEasyMemory jeu;

  WEasyMemory open(String lang, String set, String... more) throws Exception {
    // The three fixed lines come first and the caller's extras are copied after them.
    String[] lines = new String[more.length + 3];
    lines[0] = "SetName=" + set;
    lines[1] = "SetFilter=TRUE";
    lines[2] = "Preview=NONE";
    System.arraycopy(more, 0, lines, 3, more.length);
    // The ini name joins language, set and extra count, so differing configurations get different
    // files.
    jeu = TestHost.open("Lang", lang, "IniFile", TestHost.ini("w" + lang + set + more.length, lines));
    return jeu;
  }

  void menu(Object item) {
    jeu.actionPerformed(new ActionEvent(item, 0, ""));
  }

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void newGameWithOneScenarioShowsItsTextThenDeals() throws Exception {
    open("FR", "Felins_portraits");
    // Run off the test thread because a new game first shows the scenario text in a modal box.
    Thread t = TestHost.async(() -> menu(jeu.mnuJeuNouveau));
    MyMsgBox text = TestHost.dialog(MyMsgBox.class);
    assertEquals("Portraits de f\u00e9lins - Portraits de f\u00e9lins", text.getTitle());
    text.actionValidate();
    t.join(10000);
    // After the deal the game panel holds eight components.
    assertEquals(8, jeu.game.getComponentCount());
    // While a game runs, New is disabled and Stop is enabled.
    assertFalse(jeu.mnuJeuNouveau.isEnabled());
    assertTrue(jeu.mnuJeuStop.isEnabled());
  }

  @Test
  public void newGameWithSeveralScenariosAsksAndCancelPlaysNothing() throws Exception {
    open("US", "Felins_portraits");
    Thread t = TestHost.async(() -> menu(jeu.bPlay1));
    // The US set has two scenarios, so the options dialog asks for one; actionDefault cancels and
    // no game is created.
    TestHost.dialog(GamesOptionSetup.class).actionDefault();
    t.join(10000);
    assertNull(jeu.game);
  }

  @Test
  public void theMiddleButtonStartsAGame() throws Exception {
    open("US", "Fleurs");
    // Called directly with a null event, so the game exists as soon as the call returns.
    jeu.btnPlay.actionPerformed(null);
    assertNotNull(jeu.game);
    assertTrue(jeu.bStop1.isVisible());
  }

  @Test
  public void languageRebuildsMenusLabelsAndSet() throws Exception {
    open("US", "Fleurs");
    assertEquals("Game", jeu.getMenuBar().getMenu(0).getLabel());
    // ActionItem_Language is an inner class, so it is created on jeu; itemStateChanged(null)
    // switches to French.
    jeu.new ActionItem_Language("FR").itemStateChanged(null);
    assertEquals("Jeu", jeu.getMenuBar().getMenu(0).getLabel());
    assertEquals(3, jeu.getMenuBar().getMenuCount());
    assertEquals("Jouer", jeu.btnPlay.getLabel());
    assertEquals("Nouveau", jeu.bPlay1.getLabel());
    // The title joins the program name and version with the set title.
    assertEquals("Easy MEMO v5.20  -  Fleurs", jeu.getTitle());
    assertEquals(3, jeu.mnuJeuLang.getItemCount());
  }

  @Test
  public void quitClosesTheWindow() throws Exception {
    open("US", "Fleurs");
    assertTrue(WEasyMemory.EMOuvert);
    menu(jeu.mnuJeuQuitter);
    assertFalse(WEasyMemory.EMOuvert);
    assertFalse(jeu.isDisplayable());
  }

  @Test
  public void helpPagesOpenThroughTheAppletContext() throws Exception {
    open("NL", "Fleurs");
    TestHost.documents.clear();
    menu(jeu.mnuAideManuel);
    menu(jeu.mnuAideHisto);
    // The manual resolves to an existing local file and the history page to web/Program/Help.
    assertTrue(new File(TestHost.documents.get(0).toURI()).isFile());
    assertTrue(TestHost.documents.get(1).toString().endsWith("web/Program/Help/history.html"));
  }

  @Test
  public void settingsSetDefaultsMenusPlayersAndButtons() throws Exception {
    // Mixed-case player types and an unreadable Blink value test how settings are parsed; the
    // bogus blink ends as mode 1.
    open("US", "Fleurs", "BoutonPlayStop=FALSE", "MenuVanish=FALSE", "MenuPlayer=false",
         "PlayerType2=perfect", "PlayerType3=TEACHER", "Blink=bogus");
    // With BoutonPlayStop off, the button's container is not attached to the window.
    assertNull(jeu.bPlay1.getParent().getParent());
    assertFalse(jeu.mnuOptionJoueur.isEnabled());
    assertTrue(jeu.mnuOptionOption.isEnabled());
    // Two computer seats from the ini plus the default give three players.
    assertEquals(3, jeu.players.getPlayerCount());
    assertEquals(1, jeu.options.blinkMode);
    assertEquals(0, jeu.options.previewMode);
    assertEquals(2, jeu.options.backgroundMode);
  }
}
