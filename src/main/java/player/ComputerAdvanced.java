/*
 * Computer player like ComputerExpert but with a memory of only the last 8 moves.
 */
package player;

import mytools.Trad;

/**
 * Computer player that remembers only the last 8 moves.
 */
class ComputerAdvanced extends ComputerExpert {

  String getNomSetup() {
    return Trad.get("PlayerComputerAdvanced");
  }

  int getMemoire() {
    return 8;
  }

}
