/*
 * Abstract AWT canvas for one player slot that draws its name, in red while current, above a
 * result line. play stores the history and series and runs the subclass's run on a new thread.
 * incSerie and incEssai raise the counters shown as nbSerie / nbEssai, and fin turns them into the
 * final score.
 */
package player;

import game.History;
import game.Serie;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.TextField;

import mytools.Trad;

import zenviTo.Constantes;

import sets.GamesOption;

abstract class Player extends Canvas implements Constantes, Runnable {

  int nbEssai;

  int nbSerie;

  int score;

  abstract void setupField(TextField tNom, String nomHumain);

  abstract String getNomSetup();

  String txtNom = "";

  String txtRes = "";

  boolean current;

  History history;

  Serie serie;

  Player() {
    setSize(PLAYER_DIM_X, PLAYER_DIM_Y);
    setBackground(Color.white);
  }

  String titreRes = Trad.get("PlayerScore") + ": ";

  String isOK(Player[] joueur) {
    return "";
  }

  public void paint(Graphics g) {
    g.setColor(current ? Color.red : Color.black);
    g.drawString(txtNom, (getSize().width - g.getFontMetrics().stringWidth(
        txtNom)) / 2, PLAYER_NAME_Y);
    g.setColor(Color.black);
    g.drawString(titreRes + txtRes, PLAYER_MARGIN, PLAYER_SCORE_Y);
  }

  /**
   * The fields are set before the thread starts so that run sees this turn's history and series;
   * each call starts a new thread.
   */
  public void play(History history, Serie serie) {
    this.history = history;
    this.serie = serie;
    new Thread(this).start();
  }

  String getNom() {
    return txtNom;
  }

  void setNom(String nom) {
    txtNom = nom;
  }

  void active(boolean b) {
    current = b;
    repaint();
  }

  public void incSerie() {
    nbSerie++;
    txtRes = nbSerie + " / " + nbEssai;
    repaint();
  }

  public void incEssai() {
    nbEssai++;
    txtRes = nbSerie + " / " + nbEssai;
    repaint();
  }

  void fin(double difficulte, GamesOption options) {
    int score1 = 0;
    int score2 = options.diff * nbSerie;
    if (nbSerie == 0) {
      score = 0;
    }
    else {
      // Integer division with diff cancelling, so score1 is the whole-number percentage of nbSerie
      // over nbEssai: diff 2, nbSerie 3 and nbEssai 6 give score2 6 and score1 600 / 12 = 50.
      score1 = 100 * score2 / (options.diff * nbEssai);
      // The inner round gives a long, which the outer call widens to float and rounds to the int
      // score.
      score = Math.round(Math.round(SCORE_COEFF * (score1
          + SCORE_REG_TAILLE1 * Math.pow(score2, SCORE_REG_TAILLE2)
          + difficulte + 5.8 * options.diff + SCORE_FAV_TAILLE * options.diff * score2)
          * options.getCoeffMode()
      ));
    }
    // A short and a long preview cut the score to a quarter and a tenth, with integer division.
    if (options.previewMode == GamesOption.PREVIEW_SHORT) {
      score = score / 4;
    }
    if (options.previewMode == GamesOption.PREVIEW_LONG) {
      score = score / 10;
    }
    txtRes = nbSerie + " / " + nbEssai + " = " + score;
    // Widens the canvas to fit the final text plus 10 pixels; invalidate lets the parent's next
    // validate lay it out again.
    setSize(getFontMetrics(getFont()).stringWidth(titreRes + txtRes) + 10,
        getSize().height);
    invalidate();
  }

  void RAZScore() {
    active(false);
    nbEssai = 0;
    nbSerie = 0;
    txtRes = "";
  }

  public abstract void run();

}
