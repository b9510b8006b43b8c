/*
 * Tests of the applet's start-up: automatic start opens a game window while the wait alert shows,
 * the launch button opens one window at a time and again after it is closed, a host without code
 * base gets the error alert, and a missing Lang gives English menus.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;

import mytools.awt.MyAlert;

import org.junit.After;
import org.junit.Test;

import host.TestHost;
import zenviTo.WEasyMemory;

public class EasyMemoryTest {

  /**
   * Counts showing windows of the type whose title begins with title; the cast to Frame holds for
   * the types passed here, MyAlert and WEasyMemory.
   */
  static int showing(Class<?> type, String title) {
    int n = 0;
    for (Window w : Window.getWindows())
      if (type.isInstance(w) && w.isShowing() && ((Frame) w).getTitle().startsWith(title)) n++;
    return n;
  }

  @After
  public void close() {
    TestHost.closeAll();
  }

  @Test
  public void autoStartOpensTheGameWithASetWhileTheWaitWindowShows() throws Exception {
    TestHost host = new TestHost("Auto", "True", "MsgWait", "Loading...");
    host.applet.start();
    assertEquals(1, showing(MyAlert.class, "Please wait..."));
    // Either set may be chosen at start, so both titles are accepted.
    TestHost.waitFor(() -> showing(WEasyMemory.class, "Easy MEMO v5.20  -  Cat portraits") == 1
                           || showing(WEasyMemory.class, "Easy MEMO v5.20  -  Flowers") == 1);
    TestHost.waitFor(() -> showing(MyAlert.class, "Please wait...") == 0);
  }

  @Test
  public void theLaunchButtonOpensOneWindowAndOpensItAgainAfterQuit() throws Exception {
    TestHost host = new TestHost("Auto", "no");
    host.applet.start();
    Button launch = TestHost.find(host.applet, Button.class).get(0);
    ((EasyMemory) host.applet).actionPerformed(null);
    TestHost.waitFor(() -> WEasyMemory.EMOuvert && showing(MyAlert.class, "Please wait...") == 0);
    ((EasyMemory) host.applet).actionPerformed(null);
    // Leaves time for a second window, if one were opened, to show before counting.
    Thread.sleep(500);
    assertEquals(1, showing(WEasyMemory.class, "Easy MEMO"));

    for (Window w : Window.getWindows()) if (w instanceof WEasyMemory) w.dispose();
    // The flag is cleared along with the dispose so that the next call opens a new window.
    WEasyMemory.EMOuvert = false;
    ((EasyMemory) host.applet).actionPerformed(null);
    TestHost.waitFor(() -> showing(WEasyMemory.class, "Easy MEMO") == 1);
    assertEquals("Easy MEMO", launch.getLabel());
  }

  @Test
  public void aLoadFailureShowsTheErrorAlert() throws Exception {
    TestHost host = new TestHost() { public URL getCodeBase() { return null; } };   // a host with no code base
    host.applet.start();
    TestHost.waitFor(() -> showing(MyAlert.class, "ERROR") == 1 && showing(MyAlert.class, "Please wait...") == 0);
  }

  @Test
  public void withoutLangTheGameOpensInEnglish() throws Exception {
    TestHost host = new TestHost();
    host.params.remove("Lang");
    host.applet.start();
    TestHost.waitFor(() -> ((EasyMemory) host.applet).jeu != null);
    assertEquals("Game", ((EasyMemory) host.applet).jeu.getMenuBar().getMenu(0).getLabel());
  }
}
