/*
 * Opens the player setup dialog from the Options menu with an ini that makes seat 2 a beginner,
 * then checks the starting state of each seat. It next checks that a table with nobody playing is
 * refused with an error box, and that a valid table ends up in box.players. The tests set seat
 * types with mouseReleased(null) on a seat's tabCase checkboxes, as a click would.
 */
package player;

import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.event.ActionEvent;

import mytools.awt.MyMsgBox;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import zenviTo.WEasyMemory;

public class PlayerBoxTest {

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void seatsAreSetAndATableWithNobodyIsRefused() throws Exception {
    WEasyMemory jeu = TestHost.open("IniFile", TestHost.ini("players", "PlayerType2=BEGINNER"));
    TestHost.async(() -> jeu.actionPerformed(new ActionEvent(jeu.getMenuBar().getMenu(1).getItem(0), 0, "")));
    PlayerBox box = TestHost.dialog(PlayerBox.class);
    PlayerSetup[] seats = box.listSetup;
    assertTrue(seats[0].tabCase[0].getState());
    assertTrue(seats[1].tabCase[1].getState());
    assertEquals(1, TestHost.find(seats[1], Choice.class).get(0).getSelectedIndex());
    assertTrue(seats[2].tabCase[2].getState());

    // Selecting tabCase[2] on every seat leaves no player, which actionValidate must reject.
    for (PlayerSetup seat : seats) seat.tabCase[2].mouseReleased(null);
    TestHost.async(box::actionValidate);
    MyMsgBox error = TestHost.dialog(MyMsgBox.class);
    assertEquals("Error", error.getTitle());
    error.actionValidate();
    // Acknowledging the error leaves the setup box open for correction.
    assertTrue(box.isShowing());

    seats[0].tabCase[0].mouseReleased(null);
    seats[0].tNom.setText("Ann");
    seats[3].tabCase[1].mouseReleased(null);
    TestHost.find(seats[3], Choice.class).get(0).select(2);
    // setup() applies the level chosen at index 2 to seat 3 and makes its name field read-only.
    seats[3].setup();
    assertFalse(seats[3].tNom.isEditable());
    box.actionValidate();
    assertFalse(box.isDisplayable());
    assertTrue(box.players.joueur[1] instanceof NoPlayer);
    assertTrue(box.players.joueur[3] instanceof ComputerAdvanced);
    assertEquals("Ann", box.players.joueur[0].getNom());
    // Only seats 0 and 3 play; seats 1 and 2 were left on tabCase[2].
    assertEquals(2, box.players.getPlayerCount());
  }
}
