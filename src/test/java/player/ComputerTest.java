/*
 * Checks which cards each computer player level picks from the same remembered history. choices
 * puts a history and a series on a player and gathers the distinct cards returned by 60 calls to
 * choisitCarte, so a random pick shows up as its set of candidates. The sets are compared for an
 * empty series, a half-turned series and a board where pairs are already found.
 */
package player;

import static org.junit.Assert.*;

import game.Carte;
import game.History;
import game.Serie;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import host.TestHost;

public class ComputerTest {

  Set<Carte> choices(ComputerExpert computer, History history, Serie serie) {
    computer.history = history;
    computer.serie = serie;
    Set<Carte> chosen = new HashSet<>();
    // Sixty draws make it very likely that every candidate of a random pick appears, so the set
    // matches the full candidate list.
    for (int i = 0; i < 60; i++) chosen.add(computer.choisitCarte());
    return chosen;
  }

  @Test
  public void eachComputerTurnsWhatItRemembers() throws Exception {
    // Pairs by name: "0" at 0 and 2, "1" at 1 and 3, "2" at 4 and 5; only the first five are
    // played, so c5 is never seen.
    Carte[] c = TestHost.cards("0", "1", "0", "1", "2", "2");
    History history = new History(c, null);
    for (int i = 0; i < 5; i++) history.addMove(c[i]);

    // an empty series: a series it remembers whole
    Set<Carte> chosen = choices(new ComputerExpert(), history, new Serie(2));
    assertTrue(chosen.equals(new HashSet<>(Arrays.asList(c[0], c[2])))
               || chosen.equals(new HashSet<>(Arrays.asList(c[1], c[3]))));
    // the beginner remembers c2, c3, c4 only: no whole series, so a card it has not seen
    assertEquals(new HashSet<>(Arrays.asList(c[0], c[1], c[5])),
                 choices(new ComputerBeginner(), history, new Serie(2)));
    // The random player ignores memory, so all six cards turn up.
    assertEquals(6, choices(new ComputerRandom(), history, new Serie(2)).size());

    // a series begun with c1: the remembered twin
    c[1].affiche(Carte.STATE_DISPLAY, false);
    Serie serie = new Serie(2);
    // One card of series "1" counts as uncovered, so the answer must be c3, the seen twin of c1.
    serie.nbCarteDecouverte = 1;
    serie.nomDecouvert = "1";
    assertEquals(new HashSet<>(Arrays.asList(c[3])), choices(new ComputerAdvanced(), history, serie));

    // found cards are out of play; c4 is remembered alone, so the one not seen
    history.serieComplete("1");
    history.serieComplete("0");
    assertEquals(new HashSet<>(Arrays.asList(c[5])), choices(new ComputerExpert(), history, new Serie(2)));
  }
}
