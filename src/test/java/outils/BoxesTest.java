/*
 * Drives the Help menu's modal boxes through a running game window and checks each box's title and
 * its clickable links. The open helper starts the game with a generated ini that selects
 * Felins_portraits. It then fires a Help item on another thread and waits until the box is laid
 * out. clickLink and closeBox act on the box that open returns, and close tears every window down
 * after each test.
 */
package outils;

import static org.junit.Assert.*;

import java.awt.Menu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import zenviTo.WEasyMemory;

/**
 * Help > About, Help > Set info and Help > Info, opened from the game's Help menu.
 */
public class BoxesTest {

  WEasyMemory jeu;

  /** Opens Help item i, waits until it is written and fitted, and answers it. */
  BoiteModale open(String lang, int item) throws Exception {
    // Kept in a field so the lambda below can reach the window after this method has built it.
    jeu = TestHost.open("Lang", lang, "IniFile",
                        TestHost.ini("boxes", "SetName=Felins_portraits", "SetFilter=TRUE"));
    Menu help = jeu.getMenuBar().getMenu(2);
    // Run off the test thread, since showing a modal box blocks its caller until the box closes.
    TestHost.async(() -> jeu.actionPerformed(new ActionEvent(help.getItem(item), 0, "")));
    BoiteModale box = TestHost.dialog(BoiteModale.class);
    // y past 60 and a height equal to y plus the bottom margin mean the text has been written and
    // the box resized to fit; reading liens earlier could find it still empty.
    TestHost.waitFor(() -> box.y > 60 && box.getSize().height == box.y + box.margeBas);
    return box;
  }

  void clickLink(BoiteModale box, String url) throws Exception {
    // Cleared first so index 0 can only be the document this click opened.
    TestHost.documents.clear();
    // liens maps Rectangle zones to URLs; clicking at x+1, y+1 lands just inside the zone. If no
    // zone holds the url, nothing is clicked and documents.get(0) throws.
    for (Object zone : box.liens.keySet())
      if (box.liens.get(zone).equals(url)) box.clicURL(((Rectangle) zone).x + 1, ((Rectangle) zone).y + 1);
    assertEquals(url, TestHost.documents.get(0).toString());
  }

  void closeBox(BoiteModale box) throws Exception {
    // Closing through WINDOW_CLOSING goes through the box's own window handling, and the wait
    // makes sure it is disposed before closeAll runs.
    box.dispatchEvent(new WindowEvent(box, WindowEvent.WINDOW_CLOSING));
    TestHost.waitFor(() -> !box.isDisplayable());
  }

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void aboutShowsTheGameAndItsSiteLink() throws Exception {
    BoiteModale box = open("FR", 3);
    assertEquals("A propos...", box.getTitle());
    clickLink(box, zenviTo.TradProtected.get("ZSYS_SiteURL"));
    closeBox(box);
  }

  @Test
  public void setInfoShowsTheSetAndItsSite() throws Exception {
    BoiteModale box = open("US", 4);
    assertEquals("Set info", box.getTitle());
    clickLink(box, "http://memo-site.example/felins/");
    closeBox(box);
  }

  @Test
  public void infoShowsTheSystem() throws Exception {
    BoiteModale box = open("NL", 6);
    assertEquals("Info", box.getTitle());
    assertTrue(box.liens.isEmpty());
    closeBox(box);
  }
}
