/*
 * Exercises the options, game options and sets dialogs, and checks both that Ok applies the
 * choices and that actionDefault, used as the cancel path, leaves them unchanged. The options test
 * reopens the dialog from the game window to read back what it saved. The game options and sets
 * tests build their dialogs directly on a bare Frame, set language and properties from a TestHost,
 * and run each modal constructor on another thread while the test drives its controls.
 */
package sets;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.List;

import mytools.Trad;
import mytools.awt.MyBackground;
import mytools.awt.MyCheckbox;
import mytools.awt.MyPanel;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import zenviTo.EMProperties;
import zenviTo.WEasyMemory;

public class DialogsTest {

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void optionsOkAppliesAndCancelKeeps() throws Exception {
    WEasyMemory jeu = TestHost.open("IniFile", TestHost.ini("options", "SetName=Felins_portraits", "SetFilter=TRUE"));
    Menu options = jeu.getMenuBar().getMenu(1);
    // Stored as a Runnable so each reopen goes through TestHost.async; the modal dialog would
    // otherwise block the test.
    Runnable openOptions = () -> jeu.actionPerformed(new ActionEvent(options.getItem(2), 0, ""));
    MyPanel fond = TestHost.find(jeu, MyPanel.class).get(0);
    // The set brings a background picture at start, so choosing no background must visibly clear
    // it.
    assertNotNull(fond.background.iBack);

    TestHost.async(openOptions);
    OptionSetup box = TestHost.dialog(OptionSetup.class);
    assertEquals(2, box.gBack.getSelectedCheckbox().getId());
    assertEquals(1, box.gBlink.getSelectedCheckbox().getId());
    // Indexes follow the order in which find returns the dialog's checkboxes; the trailing notes
    // name the option each one sets.
    List<MyCheckbox> boxes = TestHost.find(box, MyCheckbox.class);
    boxes.get(3).mouseReleased(null);     // background: none
    boxes.get(8).mouseReleased(null);     // preview: long
    boxes.get(0).mouseReleased(null);     // sound OK off
    box.actionValidate();
    // Ok is shown to have applied the "none" choice by the panel losing both its picture and its
    // colour.
    TestHost.waitFor(() -> fond.background.iBack == null && fond.background.color == null);

    TestHost.async(openOptions);
    box = TestHost.dialog(OptionSetup.class);
    // Reopening shows the saved choices: background id 0, preview id -2 and sound OK off.
    assertEquals(0, box.gBack.getSelectedCheckbox().getId());
    assertEquals(-2, box.gPreview.getSelectedCheckbox().getId());
    assertFalse(TestHost.find(box, MyCheckbox.class).get(0).getState());
    TestHost.find(box, MyCheckbox.class).get(9).mouseReleased(null);   // blink: none
    // The blink change made before this must not stick, which the next opening checks by finding
    // id 1 again.
    box.actionDefault();

    TestHost.async(openOptions);
    box = TestHost.dialog(OptionSetup.class);
    assertEquals(1, box.gBlink.getSelectedCheckbox().getId());
    box.actionDefault();
  }

  /**
   * options keeps the GamesOption given to the dialog so a test can check it is left as it was;
   * box is a one-element array so the lambda running on the other thread can hand back the dialog
   * it built.
   */
  GamesOption options;
  GamesOptionSetup[] box = new GamesOptionSetup[1];

  /** Opens the Game options dialog on Cat portraits, with the options that the host's settings give. */
  Thread openGameOptions(TestHost host) throws Exception {
    Trad.init("US", host.applet);
    Frame frame = new Frame();
    // addNotify gives the frame a native peer, so it can own dialogs without being shown.
    frame.addNotify();
    GameSet set = new GameSet(new URL(host.codeBase, "Sets/"), "Felins_portraits", host.applet, frame);
    MyPanel panel = new MyPanel();
    panel.setBackgroundPicture(new MyBackground(100));
    GamesOption given = options = new GamesOption(new EMProperties(host.codeBase, host.applet));
    // The returned Thread ends when the modal dialog closes, so a test can join it before reading
    // box[0].
    return TestHost.async(() -> box[0] = new GamesOptionSetup(frame, given, set, panel));
  }

  @Test
  public void gameOptionsListScenariosAndSizes() throws Exception {
    Thread t = openGameOptions(new TestHost());
    GamesOptionSetup d = TestHost.dialog(GamesOptionSetup.class);
    assertEquals(2, d.lstScenario.getItemCount());
    assertEquals(d.opt.scenario.htmlBegin, d.comment.getText());
    Button ok = null;
    for (Button b : TestHost.find(d, Button.class)) if (b.getLabel().equals("OK")) ok = b;

    d.lstDiffMin.select(3);              // difficulty 5: no scenario
    // Choice.select fires no item event, so the change handler has to be called by hand.
    d.gameOptionChanged();
    assertNull(d.opt.scenario);
    // With no scenario, Ok is disabled and no sizes are offered.
    assertFalse(ok.isEnabled());
    assertEquals(0, d.lstSize.getItemCount());

    d.lstDiffMin.select(0);
    d.gameOptionChanged();
    assertTrue(ok.isEnabled());
    d.lstSize.select(0);
    d.scenarioOptionChanged();
    d.actionValidate();
    // Joining waits for the constructor to return after Ok, bounded at ten seconds.
    t.join(10000);
    assertTrue(box[0].isOK());
    // The first size listed gives four cards in all.
    assertEquals(4, box[0].get().cardsX * box[0].get().cardsY);
    assertEquals(0, options.cardsX * options.cardsY);   // the caller's options stay as they were
  }

  @Test
  public void aFixedScenarioOutsideTheDifficultyListsItsOwn() throws Exception {
    // The ini fixes scenario id 3 for US and difficulty 4. The dialog still lists that scenario
    // first, offers two difficulties and settles on diff 2.
    openGameOptions(new TestHost("IniFile", TestHost.ini("fixed", "ScenarioIdUS=3", "Difficulty=4")));
    GamesOptionSetup d = TestHost.dialog(GamesOptionSetup.class);
    assertEquals("Cousins", d.lstScenario.getItem(0));
    assertEquals(2, d.lstDiff.getItemCount());
    assertEquals(2, d.opt.diff);
    d.actionDefault();
  }

  @Test
  public void setsDialogSetsThePlayList() throws Exception {
    TestHost host = new TestHost();
    Trad.init("US", host.applet);
    EMProperties prop = new EMProperties(host.codeBase, host.applet);
    SetsList sets = new SetsList(prop, host.codeBase, "Sets/");
    sets.clearList();
    MyPanel panel = new MyPanel();
    panel.setBackgroundPicture(new MyBackground(100));
    Frame frame = new Frame();
    frame.addNotify();
    TestHost.async(() -> new SetsListSetup(frame, sets, panel, host.applet));
    SetsListSetup d = TestHost.dialog(SetsListSetup.class);
    assertEquals(2, d.playList.getItemCount());
    assertFalse(d.bRemove.isEnabled());

    d.actionPerformed(new ActionEvent(d.bAuto, 0, ""));
    // The order of the two items is not fixed, so the index of Flowers is looked up before it is
    // removed.
    d.playList.select(d.playList.getItems()[1].equals("Flowers") ? 1 : 0);
    d.actionPerformed(new ActionEvent(d.bRemove, 0, ""));
    assertEquals("Flowers", d.restList.getItem(0));
    d.actionValidate();
    // After Ok only Felins_portraits is played and isAllSets is false, so setNext loads that set.
    assertEquals(List.of("Felins_portraits"), sets.playList);
    assertFalse(sets.isAllSets);
    sets.setNext(host.applet, frame);
    assertEquals("Cat portraits", sets.getTitle());
  }
}
