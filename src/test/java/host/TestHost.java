/*
 * Acts as both the applet's stub and its context: the constructor makes web/ the code base and
 * document base, sets default parameters that keyValues override, builds EasyMemory by reflection
 * and attaches itself. Sounds and showDocument calls go into static lists the tests read; static
 * helpers open game windows, write ini files, poll conditions, find components and dialogs, make
 * loose cards and close every window.
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import game.Carte;
import mytools.Trad;
import sets.CardDesc;
import sets.GameSet;
import zenviTo.WEasyMemory;

/**
 * The applet's host for the tests: parameters, the code base web/, images, clips (recorded when
 * played) and showDocument (recorded).
 */
public class TestHost implements AppletStub, AppletContext {
  /**
   * Shared by all hosts and never cleared here, so a test clears it before relying on indices.
   */
  public static final List<String> played = new Vector<>();
  public static final List<URL> documents = new Vector<>();
  public final Map<String, String> params = new HashMap<>();
  public final URL codeBase;
  public final Applet applet;

  public TestHost(String... keyValues) throws Exception {
    // A relative file, resolved against the working directory.
    codeBase = new File("web/").getAbsoluteFile().toURI().toURL();
    params.put("Lang", "US");
    params.put("Auto", "True");
    params.put("GamesPath", "Sets/");
    params.put("Score", "OFF");
    // keyValues are read as key then value and override the defaults; an odd count fails with an
    // index out of bounds.
    for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
    // EasyMemory is in the default package, which can't be imported from a named package, so it is
    // loaded by name.
    applet = (Applet) Class.forName("EasyMemory").getDeclaredConstructor().newInstance();
    applet.setStub(this);
  }

  /** The game window, as EasyMemory.run builds it. */
  public static WEasyMemory open(String... keyValues) throws Exception {
    TestHost host = new TestHost(keyValues);
    // The window is built straight from the host's code base and applet, without starting the
    // applet.
    return new WEasyMemory(host.codeBase, host.applet);
  }

  /** Writes an ini file under target/ and answers its path for the IniFile parameter. */
  public static String ini(String name, String... lines) throws Exception {
    File f = new File("target/" + name + ".ini");
    // One line per string, replacing any earlier file of that name.
    Files.write(f.toPath(), List.of(lines));
    return "../target/" + name + ".ini";
  }

  public static void waitFor(BooleanSupplier condition) throws Exception {
    // Polls every 50 ms up to 600 times, about 30 seconds, then checks once more so a condition
    // met after the last sleep still passes.
    for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    if (!condition.getAsBoolean()) throw new AssertionError("timed out");
  }

  /** Runs r on its own thread: a modal dialog blocks it, not the test. */
  public static Thread async(Runnable r) {
    Thread t = new Thread(r);
    t.start();
    return t;
  }

  /** The showing dialog of the given type. */
  public static <T extends Dialog> T dialog(Class<T> type) throws Exception {
    Object[] found = new Object[1];
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing()) found[0] = w;
      return found[0] != null;
    });
    return type.cast(found[0]);
  }

  public static <T> List<T> find(Container c, Class<T> type) {
    List<T> list = new ArrayList<>();
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) list.add(type.cast(child));
      // A matching container is both added and searched, depth first in component order.
      if (child instanceof Container) list.addAll(find((Container) child, type));
    }
    return list;
  }

  /** Face-down cards of the given ids, outside any game. */
  public static Carte[] cards(String... ids) throws Exception {
    TestHost host = new TestHost();
    Trad.init("US", host.applet);
    Frame frame = new Frame();
    GameSet set = new GameSet(new URL(host.codeBase, "Sets/"), "Fleurs", host.applet, frame);
    MediaTracker tracker = new MediaTracker(frame);
    // Every card uses the rose.gif description of the Fleurs set; only the ids differ.
    CardDesc desc = (CardDesc) set.cardsList.get("rose.gif");
    Carte[] cards = new Carte[ids.length];
    for (int i = 0; i < ids.length; i++) cards[i] = new Carte(desc, ids[i], tracker, 0, set, null, host.applet);
    return cards;
  }

  public static void closeAll() {
    for (Window w : Window.getWindows()) w.dispose();
    // The open flag is cleared too so the next test can open a window.
    WEasyMemory.EMOuvert = false;
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return params.get(name); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext
  public AudioClip getAudioClip(URL url) {
    return new AudioClip() {
      // Playing only records the URL; loop and stop do nothing.
      public void play() { played.add(url.toString()); }
      public void loop() { }
      public void stop() { }
    };
  }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return applet; }
  public Enumeration<Applet> getApplets() { return new Vector<>(List.of(applet)).elements(); }
  public void showDocument(URL url) { documents.add(url); }
  /**
   * The target is ignored; both forms record the URL.
   */
  public void showDocument(URL url, String target) { documents.add(url); }
  public void showStatus(String status) { }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
