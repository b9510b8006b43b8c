/*
 * Setup panel for one slot: a name field, three exclusive choices (none, human, computer) and a
 * list of computer levels. Every change to the choices or to the list rebuilds newPlayer, which
 * getNewPlayer returns. nomHumain keeps the typed human name so that it survives switching the
 * slot away and back.
 */
package player;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import mytools.Trad;
import mytools.awt.MyBackground;
import mytools.awt.MyCheckbox;
import mytools.awt.MyCheckboxGroup;
import mytools.awt.MyLabel;
import mytools.awt.MyPanel;

import zenviTo.Constantes;
import zenviTo.Licence;

class PlayerSetup extends MyPanel implements ItemListener, Constantes, Licence {

  private static final int MAX_PLAYER_TYPE = 3;

  private static final int MAX_PLAYER_ORDI = 5;

  private static final int TYPE_HUMAN = 0;

  private static final int TYPE_ORDI = 1;

  private static final int TYPE_NONE = 2;

  private static final int ORDI_TEACH = 4;

  private static final int ORDI_EXPERT = 3;

  private static final int ORDI_ADV = 2;

  private static final int ORDI_BEGIN = 1;

  private static final int ORDI_RANDOM = 0;

  TextField tNom;

  MyLabel lNom;

  String nomHumain;

  Player newPlayer;

  MyCheckbox tabCase[];

  /**
   * Slot ORDI_TEACH stays null, so the list skips only the last index and each list position
   * equals its tabOrdi index, which setup() relies on.
   */
  Player tabOrdi[] = new Player[MAX_PLAYER_ORDI];

  Color backColor;

  private Choice lstOrdi;

  private MyCheckboxGroup cbGroupeType;

  PlayerSetup(Player player, MyBackground back) {
    super(new BorderLayout());
    if (back != null) {
      backColor = back.color;
    }
    else {
      backColor = Color.lightGray;
    }
    setBackground(backColor);
    setBackgroundPicture(back);
    MyPanel panelNom = new MyPanel();
    lNom = new MyLabel(Trad.get("PlayerSetupName"));
    lNom.setFont(new Font("Dialog", Font.BOLD, 14));
    tNom = new TextField(player.getNom(), PLAYER_SETUP_LENGTH);
    panelNom.add(lNom);
    panelNom.add(tNom);
    add("North", panelNom);
    tabCase = new MyCheckbox[MAX_PLAYER_TYPE];
    cbGroupeType = new MyCheckboxGroup();
    MyPanel panelChb = new MyPanel(
        new GridLayout(tabCase.length, 1, 0, 0));
    MyPanel panel2 = new MyPanel(
        new FlowLayout(FlowLayout.CENTER, 0, 0));
    tabCase[TYPE_NONE] = new MyCheckbox(new NoPlayer().getNomSetup(),
      cbGroupeType, false);
    tabCase[TYPE_HUMAN] = new MyCheckbox(new HumanPlayer().getNomSetup(),
      cbGroupeType, false);
    tabCase[TYPE_ORDI] = new MyCheckbox(Trad.get("PlayerComputer"),
      cbGroupeType, false);
    Font police = new Font("Dialog", Font.BOLD, 12);
    for (int i = 0; i < tabCase.length; i++) {
      tabCase[i].setFont(police);
      tabCase[i].addItemListener(this);
      panelChb.add(tabCase[i]);
    }
    panel2.add(panelChb);
    add("Center", panel2);
    add("South", new MyLabel(""));
    lstOrdi = new Choice();
    tabOrdi[ORDI_EXPERT] = new ComputerExpert();
    tabOrdi[ORDI_ADV] = new ComputerAdvanced();
    tabOrdi[ORDI_BEGIN] = new ComputerBeginner();
    tabOrdi[ORDI_RANDOM] = new ComputerRandom();
    for (int i = 0; i < tabOrdi.length; i++) {
      if (tabOrdi[i] != null) {
        lstOrdi.add(tabOrdi[i].getNomSetup());
      }
    }
    lstOrdi.addItemListener(this);
    panel2.add(lstOrdi);
    // Only a human or empty slot hands over a name to remember; an empty slot keeps it through
    // getNewPlayer.
    if (player instanceof HumanPlayer || player instanceof NoPlayer) {
      nomHumain = player.getNom();
    }
    newPlayer = player;
    setup(newPlayer);
  }

  Player getNewPlayer() {
    if (newPlayer instanceof NoPlayer) {
      // For an empty slot the field is blank, so the remembered human name is stored instead and
      // comes back when the panel is built again.
      newPlayer.setNom(nomHumain);
    }
    else {
      newPlayer.setNom(tNom.getText());
    }
    return newPlayer;
  }


  public void itemStateChanged(ItemEvent event) {
    setup();
  }

  void setup() {
    // Saves the typed name before the type changes, because the later setupField call may clear or
    // disable the field.
    if (newPlayer instanceof HumanPlayer) {
      nomHumain = tNom.getText();
    }
    if (cbGroupeType.getSelectedCheckbox() == tabCase[TYPE_NONE]) {
      newPlayer = new NoPlayer();
      tNom.requestFocus();
      lstOrdi.setEnabled(false);
    }
    if (cbGroupeType.getSelectedCheckbox() == tabCase[TYPE_HUMAN]) {
      newPlayer = new HumanPlayer();
      lstOrdi.setEnabled(false);
      tNom.requestFocus();
    }
    if (cbGroupeType.getSelectedCheckbox() == tabCase[TYPE_ORDI]) {
      lstOrdi.setEnabled(true);
      lstOrdi.requestFocus();
      // A computer choice reuses this panel's instance for that level rather than creating a new
      // one.
      newPlayer = tabOrdi[lstOrdi.getSelectedIndex()];
    }
    newPlayer.setupField(tNom, nomHumain);
    validate();
  }

  void setup(Player player) {
    int index = TYPE_ORDI;
    if (player instanceof HumanPlayer) {
      index = TYPE_HUMAN;
    }
    if (player instanceof NoPlayer) {
      index = TYPE_NONE;
    }
    if (index == TYPE_ORDI) {
      for (int i = 0; i < tabOrdi.length; i++) {
        // Selects the list entry that is an instance of the player's class; null entries never
        // match, and if several match, the last one wins.
        if (player.getClass().isInstance(tabOrdi[i])) {
          lstOrdi.select(i);
        }
      }
    }
    // Checking the box before setup() makes setup() build newPlayer for that type.
    tabCase[index].setState(true);
    setup();
  }

}
