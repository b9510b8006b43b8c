/*
 * Checks that a set's sound list plays its own sound for a name it holds and falls back to the
 * shared EnvEM.listeSons entry otherwise, and that switching a sound off in GamesOption silences
 * it. TestHost.played records the URL of each sound played, in order.
 */
package sets;

import static org.junit.Assert.*;

import java.net.URL;

import org.junit.Test;

import host.TestHost;
import zenviTo.EMProperties;
import zenviTo.EnvEM;

public class ListeSonTest {

  @Test
  public void playsTheSetSoundOrTheDefaultWhenSwitchedOn() throws Exception {
    TestHost host = new TestHost();
    mytools.Trad.init("US", host.applet);
    GamesOption options = new GamesOption(new EMProperties(host.codeBase, host.applet));
    URL own = new URL(host.codeBase, "Sets/Felins_portraits/ok.au");
    URL def = new URL(host.codeBase, "Program/Default/Bad.au");
    ListeSon set = new ListeSon();
    set.put("OK", own, host.applet);
    EnvEM.listeSons.put("OK", new URL(host.codeBase, "Program/Default/OK.au"), host.applet);
    EnvEM.listeSons.put("BAD", def, host.applet);

    TestHost.played.clear();
    set.play("OK", options);
    set.play("BAD", options);
    // OK comes from the set's own file, BAD from the default list because the set has none.
    assertEquals(java.util.List.of(own.toString(), def.toString()), TestHost.played);

    options.sonOKActif = false;
    options.sonBadActif = false;
    set.play("OK", options);
    set.play("BAD", options);
    // The size stays 2, so neither call played anything.
    assertEquals(2, TestHost.played.size());
  }
}
