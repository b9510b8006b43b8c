/*
 * Player for a person: its name field is editable and starts with the person's name, and run does
 * nothing since moves come from clicks.
 */
package player;

import java.awt.Color;
import java.awt.TextField;

import mytools.Trad;

/**
 * A person: plays by clicking the cards (Game.clickCarte).
 */
class HumanPlayer extends Player {

  String getNomSetup() {
    return Trad.get("PlayerSetupHuman");
  }

  void setupField(TextField tNom, String nomHumain) {
    tNom.setEnabled(true);
    tNom.setEditable(true);
    tNom.setBackground(Color.white);
    tNom.setText(nomHumain);
  }

  public void run() {
  }

}
