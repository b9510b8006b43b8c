/*
 * Button that starts a new game of the given WEasyMemory window each time it is pressed, acting as
 * its own listener.
 */
package zenviTo;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bouton central : lance une nouvelle partie
 */
public class ButtonPlay extends Button implements ActionListener, Licence
{
  WEasyMemory jeu;

  public ButtonPlay(WEasyMemory jeu, String label)
  {
    super(label);
    this.jeu = jeu;
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent event)
  {
    jeu.newGame();
  }
}
