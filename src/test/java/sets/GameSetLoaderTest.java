/*
 * Loads card sets from web/Sets or from folders written under target/sets, and checks what GameSet
 * reads. That covers the title in each language, cards, sounds, scenario count, back picture and
 * the background colour and alignment. The cases are version 500 and 400 data, a folder holding
 * only pictures, a 500 file without level lines whose Different scenario must deal full tables
 * game after game, and an unknown version, which must raise an alert. load calls Trad.init before
 * building the set because titles, help texts and the scenarios offered depend on the language.
 */
package sets;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Vector;

import mytools.Trad;
import mytools.awt.MyAlert;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import zenviTo.EMProperties;

public class GameSetLoaderTest {

  TestHost host;
  /**
   * One frame shared by every load in a test and passed to GameSet as its owner.
   */
  Frame frame = new Frame();

  GameSet load(String lang, URL sets, String name) throws Exception {
    // Replaced on every load; the last host is reused later to build EMProperties.
    host = new TestHost();
    Trad.init(lang, host.applet);
    return new GameSet(sets, name, host.applet, frame);
  }

  GameSet load(String lang, String name) throws Exception {
    // A throwaway TestHost, used only for its codeBase.
    return load(lang, new URL(new TestHost().codeBase, "Sets/"), name);
  }

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void v500SetWithItsScenariosPerLanguage() throws Exception {
    GameSet set = load("US", "Felins_portraits");
    assertEquals("Cat portraits", set.title);
    assertEquals(10, set.cardsList.size());
    assertEquals(3, set.listeSons.size());
    assertEquals(2, set.countScenario());
    assertEquals(60, set.iDos.getWidth(null));
    assertEquals(new Color(240, 210, 160), set.background.color);
    assertEquals(1, set.background.getAlignH());
    CardDesc lion = (CardDesc) set.cardsList.get("lion");
    assertEquals("lion.au", lion.soundFile);
    assertEquals("The lion lives in the African savanna.", lion.htmlHelpEnd);

    set = load("FR", "Felins_portraits");
    assertEquals("Portraits de f\u00e9lins", set.title);
    // French has one scenario against two in US, so scenarios are counted per language.
    assertEquals(1, set.countScenario());
  }

  @Test
  public void v400SetAndPlainFolder() throws Exception {
    GameSet set = load("US", "Fleurs");
    assertEquals("Flowers", set.title);
    assertEquals(8, set.cardsList.size());
    // Version 400 help text keeps its surrounding spaces as stored: one before the name in US, one
    // on each side in FR.
    assertEquals(" Tulip", ((CardDesc) set.cardsList.get("tulipe.gif")).htmlHelpEnd);
    assertEquals(0, set.listeSons.size());
    assertEquals(new Color(200, 230, 200), set.background.color);
    assertEquals(" Tulipe ", ((CardDesc) load("FR", "Fleurs").cardsList.get("tulipe.gif")).htmlHelpEnd);

    File plain = new File("target/sets/Plain");
    plain.mkdirs();
    // Only two cards and z_dos.gif are copied; the set ends with two cards, so z_dos.gif is not
    // counted as a card, and with no Games.dat one scenario still exists.
    for (String f : List.of("rose.gif", "iris.gif", "z_dos.gif"))
      Files.copy(new File("web/Sets/Fleurs/" + f).toPath(), new File(plain, f).toPath(), StandardCopyOption.REPLACE_EXISTING);
    set = load("US", new File("target/sets/").getAbsoluteFile().toURI().toURL(), "Plain");
    assertEquals("Plain", set.title);
    assertEquals(2, set.cardsList.size());
    assertEquals(1, set.countScenario());
  }

  @Test
  public void aV500SetWithoutLevelsLoadsAndItsDifferentScenarioDealsGameAfterGame() throws Exception {
    File dir = new File("target/sets/Different");
    dir.mkdirs();
    for (String f : List.of("rose.gif", "iris.gif", "lys.gif", "tulipe.gif", "muguet.gif", "z_dos.gif"))
      Files.copy(new File("web/Sets/Fleurs/" + f).toPath(), new File(dir, f).toPath(), StandardCopyOption.REPLACE_EXISTING);
    // Version 500 data with one US Different scenario of two groups, three and two pictures, and
    // no level line.
    Files.write(new File(dir, "Games.dat").toPath(), List.of("STRUCT_VERSION=500", "1_Lang=US", "1_Type=Different",
        "1_Diff=2;2", "1_GR_1=rose.gif;iris.gif;lys.gif", "1_GR_2=tulipe.gif;muguet.gif"));
    GameSet set = load("US", new File("target/sets/").getAbsoluteFile().toURI().toURL(), "Different");
    assertEquals(5, set.cardsList.size());
    Scenario different = (Scenario) set.scenarioList.get("1");
    // With no level line, the level still comes out as 3.0.
    assertEquals(3.0, different.level, 0);

    GamesOption options = new GamesOption(new EMProperties(host.codeBase, host.applet));
    // A 2 by 2 table at difficulty 2 needs four cards; dealing twice checks that the second game
    // still fills every slot.
    options.cardsX = options.cardsY = options.diff = 2;
    for (int game = 0; game < 2; game++) {
      CardDesc[] cards = new CardDesc[4];
      different.dealCards(options, set, cards, new String[4]);
      assertFalse(java.util.Arrays.asList(cards).contains(null));
    }
    // Group 2 still holds both its cards after two deals.
    assertEquals(2, ((Vector) different.groupList.get(1)).size());
  }

  @Test
  public void anUnknownVersionShowsAnAlert() throws Exception {
    File future = new File("target/sets/Future");
    future.mkdirs();
    Files.write(new File(future, "Games.dat").toPath(), List.of("STRUCT_VERSION=600"));
    load("US", new File("target/sets/").getAbsoluteFile().toURI().toURL(), "Future");
    MyAlert alert = null;
    // load returns while the alert is up, so it is found among the open windows; if none shows,
    // alert stays null and the next line throws.
    for (java.awt.Window w : java.awt.Window.getWindows()) if (w instanceof MyAlert && w.isShowing()) alert = (MyAlert) w;
    assertEquals("Error", alert.getTitle());
    // Dispatching an action on the alert's first button must dismiss and dispose it.
    TestHost.find(alert, java.awt.Button.class).get(0).dispatchEvent(
        new java.awt.event.ActionEvent(TestHost.find(alert, java.awt.Button.class).get(0), java.awt.event.ActionEvent.ACTION_PERFORMED, ""));
    assertFalse(alert.isDisplayable());
  }
}
