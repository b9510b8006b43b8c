/*
 * Keeps the record of a game: the constructor puts every card in listeCartes with its id, addMove
 * appends each turned card to moves, and serieComplete removes every card of a found id so that
 * only cards still in play remain.
 */
package game;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sets.GamesOption;

/**
 * Moves of the game, oldest first, and the cards not found yet.
 */
public class History {
    /**
     * Cards not found yet, each with its id.
     */
    public Hashtable listeCartes = new Hashtable();
    /**
     * HistoryElement of each card turned, oldest first.
     */
    public Vector moves = new Vector();

    public History(Carte[] tabCarte, GamesOption options) {
        for (int j=0; j<tabCarte.length; j++) listeCartes.put(tabCarte[j], tabCarte[j].id);
    }

    public void addMove(Carte carte) {
        moves.addElement(new HistoryElement(carte));
    }

    /**
     * The cards of id name are found: they leave the game.
     */
    public void serieComplete(String name) {
        // The keys are enumerated from a clone, so removing from listeCartes inside the loop does
        // not disturb the enumeration.
        Enumeration cartes = ((Hashtable)listeCartes.clone()).keys();
        while (cartes.hasMoreElements()) {
            Object carte = cartes.nextElement();
            if (name.equals(listeCartes.get(carte))) listeCartes.remove(carte);
        }
    }
}
