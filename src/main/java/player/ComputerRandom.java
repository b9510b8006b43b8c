/*
 * Computer player with no memory, so choisitCarte always picks at random among all face-down
 * cards, all of them being unseen.
 */
package player;

import mytools.Trad;

/**
 * Computer player that remembers no move: it turns cards at random.
 */
class ComputerRandom extends ComputerBeginner {

  String getNomSetup() {
    return Trad.get("PlayerComputerRandom");
  }

  int getMemoire() {
    return 0;
  }

}
