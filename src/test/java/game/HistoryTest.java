/*
 * Checks that History starts with all cards, keeps moves in the order added with each card's id,
 * and that serieComplete removes just the cards of the given id.
 */
package game;

import static org.junit.Assert.*;

import org.junit.Test;

import host.TestHost;

public class HistoryTest {

  @Test
  public void movesInOrderAndFoundSeriesLeaveTheGame() throws Exception {
    Carte[] c = TestHost.cards("0", "1", "0", "1");
    // The constructor reads only the cards, so a null options is enough.
    History history = new History(c, null);
    assertEquals(4, history.listeCartes.size());

    history.addMove(c[2]);
    history.addMove(c[0]);
    assertSame(c[2], ((HistoryElement) history.moves.get(0)).carte);
    assertEquals("0", ((HistoryElement) history.moves.get(1)).id);

    history.serieComplete("0");
    assertEquals(2, history.listeCartes.size());
    assertTrue(history.listeCartes.containsKey(c[1]) && history.listeCartes.containsKey(c[3]));
  }
}
