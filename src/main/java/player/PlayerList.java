/*
 * Panel holding a fixed array of player slots and the index of the slot whose turn it is. The
 * constructor fills the slots from stored player types, falls back to a single human when the
 * checks fail, and shows only the non-empty slots. firstPlayer and suivant pass the turn between
 * real players and start each one's play. fin scores every slot, and getInfoScore packs a lone
 * player's score with a letter code.
 */
package player;

import game.History;
import game.Serie;

import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import mytools.Tools;
import mytools.awt.MyPanel;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.EMProperties;
import zenviTo.InfoScore;
import zenviTo.Licence;

import sets.GamesOption;

public final class PlayerList extends MyPanel implements Constantes, Licence {

  public PlayerList(EMProperties properties) {
    super(new FlowLayout(FlowLayout.CENTER, PLAYER_SPACE_H, PLAYER_SPACE_V));
    for (int i = 0; i < joueur.length; i++) {
      // PLAYER_EXPERT and PLAYER_TEACHER both give ComputerExpert; any other value leaves the
      // slot empty.
      switch (properties.getPlayerType(i + 1)) {
        case PLAYER_HUMAN:
          joueur[i] = new HumanPlayer();
          String tmpNomHumain = properties.getString("PlayerName" + (i + 1));
          if (tmpNomHumain != null) {
            joueur[i].setNom(tmpNomHumain);
          }
          break;
        case PLAYER_EXPERT:
          joueur[i] = new ComputerExpert();
          break;
        case PLAYER_STANDARD:
          joueur[i] = new ComputerAdvanced();
          break;
        case PLAYER_BEGINNER:
          joueur[i] = new ComputerBeginner();
          break;
        case PLAYER_RANDOM:
          joueur[i] = new ComputerRandom();
          break;
        case PLAYER_TEACHER:
          joueur[i] = new ComputerExpert();
          break;
        default:
          joueur[i] = new NoPlayer();
          break;
      }
    }
    String retour = "";
    for (int i = 0; i < joueur.length; i++) {
      String r = joueur[i].isOK(joueur);
      if (!r.equals("")) {
        retour = r;
      }
    }
    // Any failed check replaces the whole lineup with a human in slot 0 and empty slots elsewhere.
    if (!retour.equals("")) {
      Msg.info(this, "Liste joueurs incohérentes: " + retour, null);
      joueur[0] = new HumanPlayer();
      for (int i = 1; i < joueur.length; i++) {
        joueur[i] = new NoPlayer();
      }
    }
    for (int i = 0; i < joueur.length; i++) {
      if (!(joueur[i] instanceof NoPlayer)) {
        add(joueur[i]);
      }
    }
  }

  Player joueur[] = new Player[JOUEUR_NB_MAX];

  int numJoueur;

  public InfoScore getInfoScore() {
    InfoScore info = null;
    if (getPlayerCount() == 1) {
      info = new InfoScore();
      info.name = courant().txtNom;
      info.score = String.valueOf(courant().score);
      info.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
      setScoreCode(info);
    }
    return info;
  }


  /**
   * Starting from the current index, it skips empty slots and stops at a real slot only when
   * Tools.rnd(0, count) returns 0, so the first player is random; it needs at least one real
   * player to end.
   */
  public void firstPlayer(History history, Serie serie) {
    courant().active(false);
    while (joueur[numJoueur] instanceof NoPlayer
      || Tools.rnd(0, getPlayerCount()) != 0) {
      numJoueur = (numJoueur + 1) % joueur.length;
    }
    courant().active(true);
    jouer(history, serie);
  }

  public boolean isHuman() {
    return courant() instanceof HumanPlayer;
  }

  public Player courant() {
    return joueur[numJoueur];
  }

  public void suivant(History history, Serie serie) {
    courant().active(false);
    numJoueur = (numJoueur + 1) % joueur.length;
    // Recurses past empty slots; the constructor and PlayerBox both reject a lineup with no real
    // player, so the recursion ends.
    if (courant() instanceof NoPlayer) {
      suivant(history, serie);
    }
    else {
      courant().active(true);
      jouer(history, serie);
    }
  }

  public void jouer(History history, Serie serie) {
    courant().play(history, serie);
  }

  public void incEssai() {
    courant().incEssai();
  }

  public void incSerie() {
    courant().incSerie();
  }

  public void fin(double difficulte, GamesOption options) {
    int scoreMax = 0;
    courant().active(false);
    for (int i = 0; i < joueur.length; i++) {
      // Empty slots score zero too; every slot tied at the best score is marked current, so
      // several winners can show in red.
      joueur[i].fin(difficulte, options);
      scoreMax = Math.max(scoreMax, joueur[i].score);
    }
    for (int i = 0; i < joueur.length; i++) {
      if (scoreMax == joueur[i].score) {
        joueur[i].active(true);
      }
    }
    validate();
    repaint();
  }

  public void addStatData(StringBuffer retour) {
    for (int i = 0; i < joueur.length; i++) {
      // Each slot, empty ones included, adds its name and a plus sign, with an equals sign first
      // for any slot that is not human.
      if (!(joueur[i] instanceof HumanPlayer)) {
        retour.append("=");
      }
      retour.append(joueur[i].txtNom);
      retour.append("+");
    }
  }

  /**
   * Builds the code from the score, the day of the year, a random number and a fixed 1, each
   * turned into letters, plus a two-letter checksum, then interleaves them four at a time.
   */
  private void setScoreCode(InfoScore info) {
    int rnd = Tools.rnd(0, 9999);
    String x1 = getCrypt(info.score, 7, "00000000");
    String x2 = getCrypt(new SimpleDateFormat("D").format(new Date()), 13,
        "000");
    String x3 = getCrypt("" + rnd, 0, "0000");
    String x4 = getCrypt("1", 3, "0");
    String x5 = "" + x1 + x2 + x3 + x4;
    int i7 = 0;
    for (int i = 0; i < x5.length(); i++) {
      // Running sum of character codes, reduced by 99 whenever it passes 99, so it ends at 90 or
      // less and fits the two-digit format.
      i7 = i7 + x5.charAt(i);
      if (i7 > 99) {
        i7 = i7 - 99;
      }
    }
    String x6 = getCrypt("" + i7, 17, "00");
    String x7 = "";
    String x8 = "";
    // x7 takes the 7th, 5th, 3rd and 1st letters of x1 and x8 the 2nd, 4th, 6th and 8th; the added
    // spaces pad both to the five characters of y5 and y6.
    for (int i = 7; i > 0; i = i - 2) {
      x7 = x7 + x1.substring(i - 1, i);
    }
    for (int i = 2; i < 9; i = i + 2) {
      x8 = x8 + x1.substring(i - 1, i);
    }
    x7 = x7 + " ";
    x8 = x8 + " ";
    String y5 = x3 + x4;
    String y6 = x2 + x6;
    StringBuffer retour = new StringBuffer();
    for (int i = 0; i < y5.length(); i++) {
      retour.append(y5.charAt(i));
      retour.append(y6.charAt(i));
      retour.append(x7.charAt(i));
      retour.append(x8.charAt(i));
    }
    // Five rounds of four characters give 20; the last round ends with the two pad spaces, which
    // trim drops, leaving 18.
    info.code = retour.toString().trim();
  }

  private String getCrypt(String nombre, int dec, String format) {
    // Pads the number to the pattern's digit count, then maps each digit d to the letter 'A' + (d
    // + dec) % 26, so ("42", 7, "00000000") gives "HHHHHHLJ".
    String nb = new DecimalFormat(format).format(Integer.parseInt(nombre),
        new StringBuffer(), new FieldPosition(0)).toString();
    StringBuffer retour = new StringBuffer();
    for (int i = 0; i < nb.length(); i++) {
      retour.append((char)(65 + (nb.charAt(i) - 48 + dec) % 26));
    }
    return retour.toString();
  }

  public void RAZScore() {
    for (int i = 0; i < joueur.length; i++) {
      joueur[i].RAZScore();
    }
  }

  public int getPlayerCount() {
    int cpt = 0;
    for (int i = 0; i < joueur.length; i++) {
      if (!(joueur[i] instanceof NoPlayer)) {
        cpt++;
      }
    }
    return cpt;
  }

}
