/*
 * Computer player that, on its own thread, waits delai ms, picks a card from what it remembers of
 * the history and plays it. choisitCarte sees only the last getMemoire moves, which subclasses
 * shorten, groups the face-down cards still in the game by remembered id, and prefers a full
 * remembered series, then a match for the series under way, then an unseen card.
 */
package player;

import game.Carte;
import game.HistoryElement;

import java.awt.Color;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import mytools.Tools;
import mytools.Trad;

/**
 * Computer player that remembers every move of the history. The weaker ones extend it and only
 * remember less.
 */
class ComputerExpert extends Player {

  /**
   * Pause before each card, so that a person sees it (ms).
   */
  static int delai = 800;

  ComputerExpert() {
    setNom(getNomSetup());
  }

  String getNomSetup() {
    return Trad.get("PlayerComputerExpert");
  }

  /**
   * Number of the last moves remembered.
   */
  int getMemoire() {
    return Integer.MAX_VALUE;
  }

  void setupField(TextField tNom, String nomHumain) {
    tNom.setEnabled(true);
    tNom.setEditable(false);
    tNom.setBackground(Color.lightGray);
    tNom.setText(getNomSetup());
  }

  public void run() {
    try {
      Thread.sleep(delai);
    }
    catch (InterruptedException e) {
    }
    Carte carte = choisitCarte();
    if (carte != null) {
      carte.play();
    }
  }

  /**
   * A remembered series when the series is empty, a remembered card of the series under way,
   * else a card not seen, else any face-down card.
   */
  Carte choisitCarte() {
    Hashtable vues = new Hashtable();
    Vector moves = history.moves;
    // Keeps at most getMemoire moves: 10 moves with memory 8 reads moves 2 to 9; Math.max keeps 0
    // when memory is larger, and size minus Integer.MAX_VALUE stays negative without overflow.
    for (int i = Math.max(0, moves.size() - getMemoire()); i < moves.size(); i++) {
      HistoryElement move = (HistoryElement)moves.elementAt(i);
      // Moves held in serie are skipped, so they are not counted as remembered.
      if (!serie.contains(move)) {
        vues.put(move.carte, move.id);
      }
    }
    Vector libres = new Vector();
    Vector inconnues = new Vector();
    Hashtable connues = new Hashtable();
    Enumeration cartes = history.listeCartes.keys();
    while (cartes.hasMoreElements()) {
      Carte carte = (Carte)cartes.nextElement();
      // Cards already face up can't be chosen.
      if (carte.isDisplayed()) {
        continue;
      }
      libres.addElement(carte);
      String id = (String)vues.get(carte);
      if (id == null) {
        inconnues.addElement(carte);
        continue;
      }
      if (!connues.containsKey(id)) {
        connues.put(id, new Vector());
      }
      ((Vector)connues.get(id)).addElement(carte);
    }
    Vector choix = null;
    if (serie.isEmpty()) {
      Enumeration series = connues.elements();
      while (series.hasMoreElements()) {
        Vector v = (Vector)series.nextElement();
        // With an empty series, any remembered group of at least serie.getSize() cards can be
        // turned in full; the last such group met wins.
        if (v.size() >= serie.getSize()) {
          choix = v;
        }
      }
    }
    else {
      choix = (Vector)connues.get(serie.nomDecouvert);
    }
    if (choix == null) {
      choix = inconnues;
    }
    // No unseen card falls back to any face-down card; no face-down card at all gives null, which
    // run skips.
    if (choix.size() == 0) {
      choix = libres;
    }
    if (choix.size() == 0) {
      return null;
    }
    return (Carte)choix.elementAt(Tools.rnd(0, choix.size() - 1));
  }

}
