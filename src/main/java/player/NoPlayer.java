/*
 * Stands for an empty player slot: it cannot be named, does nothing when run, always scores zero,
 * and refuses a lineup in which every slot is empty.
 */
package player;

import java.awt.Color;
import java.awt.TextField;

import mytools.Trad;

import sets.GamesOption;

class NoPlayer extends Player {

  String getNomSetup() {
    return Trad.get("PlayerSetupNone");
  }

  /**
   * Returns the message key only when no slot holds a real player.
   */
  String isOK(Player[] joueur) {
    int joueurCount = 0;
    for (int i = 0; i < joueur.length; i++) {
      if (!(joueur[i] instanceof NoPlayer)) {
        joueurCount++;
      }
    }
    if (joueurCount == 0) {
      return "PlayerBoxNone";
    }
    return "";
  }

  public void run() {
  }

  void fin(double difficulte, GamesOption options) {
    score = 0;
  }

  void setupField(TextField tNom, String nomHumain) {
    tNom.setEnabled(false);
    tNom.setEditable(false);
    tNom.setBackground(Color.darkGray);
    tNom.setText("");
  }

}
