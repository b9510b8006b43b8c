/*
 * Records one turned card together with the id copied from it when the move was made.
 */
package game;

/**
 * One move of the game: the card turned and its id.
 */
public class HistoryElement {
    public Carte carte;
    public String id;

    HistoryElement(Carte carte) {
        this.carte = carte;
        this.id = carte.id;
    }
}
