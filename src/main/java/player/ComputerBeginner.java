/*
 * Extends ComputerAdvanced with a memory cut to the last 3 moves and its own setup name.
 */
package player;

import mytools.Trad;

/**
 * Computer player that remembers only the last 3 moves.
 */
class ComputerBeginner extends ComputerAdvanced {

  String getNomSetup() {
    return Trad.get("PlayerComputerBeginner");
  }

  int getMemoire() {
    return 3;
  }

}
