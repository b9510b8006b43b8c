/*
 * Dialog with one setup panel per player slot. On OK it builds a player from each panel and checks
 * the whole lineup. Only if every check passes does it replace the list's slots and show the
 * non-empty ones.
 */
package player;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;

import mytools.Trad;
import mytools.awt.MyBackground;
import mytools.awt.MyDialog;
import mytools.awt.MyMsgBox;
import mytools.awt.MyPanel;

import zenviTo.Constantes;
import zenviTo.WEasyMemory;

public class PlayerBox extends MyDialog implements Constantes {

  PlayerList players;

  PlayerSetup[] listSetup;

  MyBackground back;

  MyBackground backLight;

  MyBackground backDark;

  public PlayerBox(PlayerList players, WEasyMemory mere, MyPanel parent) {
    super(mere, Trad.get("PlayerBoxTitle"));
    this.players = players;
    back = parent.background;
    backLight = back.getLight(this);
    // backDark is derived from backLight before backLight itself is shifted the other way, so both
    // start from the same shade; slots 1 and 2 get the light one.
    backDark = backLight.getLight(this, PLAYER_LIGHT);
    backLight = backLight.getLight(this, -PLAYER_LIGHT);
    Panel tableau = new Panel(new GridLayout(PLAYER_SETUP_GRIDH, PLAYER_SETUP_GRIDV));
    add("Center", tableau);
    listSetup = new PlayerSetup[players.joueur.length];
    for (int i = 0; i < players.joueur.length; i++) {
      listSetup[i] = new PlayerSetup(players.joueur[i],
          i == 1 || i == 2 ? backLight : backDark);
      tableau.add(listSetup[i]);
    }
    MyPanel bas = new MyPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    add(bas, "South");
    addButton(Trad.get("_ButtonOK"), BTN_VALIDATE, bas, "");
    addButton(Trad.get("_ButtonCancel"), BTN_DEFAULT, bas, "");
    bas.setBackgroundPicture(parent.background);
    pack();
    setCenter();
    setVisible(true);
  }

  public void actionValidate() {
    Player[] tab = new Player[players.joueur.length];
    String retour = "";
    for (int i = 0; i < tab.length; i++) {
      // Every panel is read first so that each isOK sees the complete new lineup.
      tab[i] = listSetup[i].getNewPlayer();
    }
    for (int i = 0; i < tab.length; i++) {
      String r = tab[i].isOK(tab);
      if (!r.equals("")) {
        // When several checks fail, the last message is the one shown, and the dialog stays open.
        retour = r;
      }
    }
    if (!retour.equals("")) {
      new MyMsgBox((Frame)getParent(), Trad.get("_Error"), Trad.get(retour), back);
      return;
    }
    // Empty slots stay in the array but are not added as components.
    players.removeAll();
    for (int i = 0; i < listSetup.length; i++) {
      players.joueur[i] = tab[i];
      if (!(players.joueur[i] instanceof NoPlayer)) {
        players.add(players.joueur[i]);
      }
    }
    players.repaint();
    dispose();
  }

}
