package sets;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import mytools.Trad;
import mytools.awt.MyDialog;
import mytools.awt.MyLabel;
import mytools.awt.MyPanel;

import zenviTo.Constantes;
import zenviTo.Licence;

public class GamesOptionSetup
    extends MyDialog
    implements ActionListener, ItemListener, Constantes, Licence
{
  // Option du jeu
  GamesOption opt;
  // Ancienne option
  GamesOption oldOpt;

  // Le jeu en cours
  GameSet set;
  // Scénario disponible avec les options
  String [] idScenario;
  // Le bouton a été enfoncé
  boolean isOK;

  // Liste des modes de jeu
  Choice lstMode;
  // La combo du niveau de difficulté
  Choice lstDiff;
  // La combo du niveau de difficulté minimum
  Choice lstDiffMin;
  // La combo du niveau de difficulté maximum
  Choice lstDiffMax;
  // La combo du scénario
  Choice lstScenario;
  // Le titre de la combo du scénario
  MyLabel labScenario;
  // Le commentaire du scénario
  TextArea comment;
  // La liste des tailles du set
  List lstSize;

  // Le panneau principal
  MyPanel pMy;
  MyPanel pMy2;

  // Choix de mode
  Button bAdvanced;

  public GamesOptionSetup(Frame f, GamesOption opt, GameSet set, MyPanel pInfo)
  {
    // Initialiser la fenetre
    super(f,Trad.get("OptionSetupTitle"));

    // Option de jeu
    oldOpt=opt;
    // Edits go to a clone so that Cancel leaves the caller's option untouched; actionValidate
    // swaps the clone in.
    this.opt=(GamesOption)oldOpt.clone();
    this.set=set;
    // False jusqu'a validation par le bouton OK...
    isOK=false;

    // Créer les composants de la fenetre
    lstMode=new Choice();
    lstMode.addItemListener(this);
    lstMode.add(Trad.get("OptionSetupModeId"));
    lstMode.select(0);
    // Only one mode entry exists, so the mode is forced to index 0 and the combo is disabled
    // below.
    this.opt.mode=0;
    // J'enleve le choix du mode
    lstMode.setEnabled(false);

    lstDiff=new Choice();
    lstDiff.addItemListener(this);

    // Version avancee
    lstDiffMin=new Choice();
    // Items are "2" to "5", so a difficulty value is its index plus 2. For example, diffMin 3 is
    // index 1.
    for (int iTmp=0;iTmp<4;iTmp++)
      lstDiffMin.add(String.valueOf(iTmp+2));
    // This expects diffMin between 2 and 5.
    lstDiffMin.select(this.opt.diffMin-2);
    lstDiffMin.addItemListener(this);
    // Version avancee
    lstDiffMax=new Choice();
    for (int iTmp=0;iTmp<4;iTmp++)
      lstDiffMax.add(String.valueOf(iTmp+2));
    // The maximum starts on the last item, "5".
    lstDiffMax.select(lstDiffMax.getItemCount()-1);
    lstDiffMax.addItemListener(this);

    labScenario=new MyLabel("",new Font(getFont().getName(),Font.BOLD,16));
    lstScenario=new Choice();
    lstScenario.addItemListener(this);
    comment=new TextArea("",3,30,TextArea.SCROLLBARS_VERTICAL_ONLY);
    comment.setEditable(false);

    lstSize=new List(5);
    lstSize.addItemListener(this);

    pMy=new MyPanel(new BorderLayout(0,0));
    pMy2=new MyPanel(new BorderLayout(10,10));
    // makePanels derives its lighter backgrounds from pMy.background, so this must be set before
    // makePanels runs.
    pMy.setBackgroundPicture(pInfo.background);

    // Marges
    pMy.add("North",new MyLabel(" ",new Dimension(10,10)));
    pMy.add("West",new MyLabel(" ",new Dimension(10,10)));
    pMy.add("East",new MyLabel(" ",new Dimension(10,10)));
    // Corps
    pMy.add("Center",pMy2);
    // Ajouter au composant
    add(pMy);

    // Ajouter les boutons :
    MyPanel pBtn=new MyPanel(new FlowLayout(FlowLayout.RIGHT,
                                            10,10));
    MyPanel pBottom=new MyPanel(new FlowLayout(FlowLayout.LEFT,
                                               10,10));
    MyPanel pTmp=new MyPanel(new BorderLayout(0,0));
    pMy.add(pTmp,"South");
    pTmp.add("West",pBottom);
    pTmp.add("East",pBtn);
    bAdvanced=new Button(Trad.get("OptionSetupAdvanced"));
    pBottom.add("West",bAdvanced);

    addButton(Trad.get("_ButtonOK"),BTN_VALIDATE,pBtn,"");
    addButton(Trad.get("_ButtonCancel"),BTN_DEFAULT,pBtn,"");

    bAdvanced.addActionListener(this);

    // The same Choice and List instances are reused each time the panels are rebuilt.
    makePanels();
  }

  /**
   * This rebuilds the body for the current basic or advanced layout, then recomputes every option
   * from the combos.
   */
  void makePanels()
  {
    // Corps
    Font labFont=new Font(getFont().getName(),Font.BOLD,getFont().getSize());

    // The previous layout is cleared so the reused components can be placed again.
    pMy2.removeAll();

    MyPanel pMode=new MyPanel();
    pMode.add(new MyLabel(Trad.get("OptionSetupMode"),labFont));
    pMode.add(lstMode);

    MyPanel pScen;
    pScen=new MyPanel();
    if (opt.advanced)
    {
      pScen.add(new MyLabel(Trad.get("OptionSetupDiffADV"),labFont));
      pScen.add(lstDiffMin);
      pScen.add(new MyLabel(Trad.get("OptionSetupDiffADV2"),labFont));
      pScen.add(lstDiffMax);
    }
    else
    {
      pScen.add(new MyLabel(Trad.get("OptionSetupDiff"),labFont));
      pScen.add(lstDiffMin);
    }

    MyPanel pUp=new MyPanel(new BorderLayout(10,10));
    pUp.setBackgroundPicture(pMy.background.getLight(this));
    pMy2.add("North",pUp);
    pUp.add("West",pMode);
    pUp.add("Center",pScen);

    MyPanel pDown=new MyPanel(new FlowLayout(FlowLayout.RIGHT,
                                             10,10));
    MyPanel pLeft=new MyPanel(new BorderLayout(10,10));
    MyPanel pLListBox=new MyPanel(new BorderLayout(10,10));
    MyPanel pRight=new MyPanel(new BorderLayout(10,10));
    MyPanel pRSize=new MyPanel(new BorderLayout(0,0));
    MyPanel pDiff=new MyPanel(new FlowLayout(FlowLayout.LEFT,
                                             0,0));
                                             
    pDown.setBackgroundPicture(pMy.background.getLight(this));
    pMy2.add("Center",pDown);
    pDiff.add(new MyLabel(Trad.get("OptionSetupDiff"),labFont));
    pDiff.add(lstDiff);

    // LD down
    pDown.add("Center",pLeft);
    // LDL
	pLeft.add("Center",pLListBox);
	// LDR
	pLeft.add("East",pRight);
	// Right
    pRight.add("Center",pRSize);
    pRSize.add("West",
               new MyLabel(Trad.get("OptionSetupSize"),labFont));
    pRSize.add("Center",lstSize);

    pLListBox.add("North",labScenario);
    pLListBox.add("Center",lstScenario);
    pLListBox.add("South",comment);
	
    // Version avancee :
    if (opt.advanced)
      pRight.add("North",pDiff);

    gameOptionChanged();

    setCenter();
    show();
  }

  /**
   * This recomputes difficulty bounds and the scenario list, then cascades into the scenario-level
   * options.
   */
  void gameOptionChanged()
  {
    // Sauver les options du jeu
    opt.mode=lstMode.getSelectedIndex();
    opt.diffMin=lstDiffMin.getSelectedIndex()+2;
    // Difficulte par defaut = min
    opt.diff=opt.diffMin;
    // In basic mode the range collapses to one value. In advanced mode the max is raised to at
    // least the min: min 4 with max combo at "3" gives diffMax 4.
    if (opt.advanced)
      opt.diffMax=Math.max(opt.diffMin,lstDiffMax.getSelectedIndex()+2);
    else
      opt.diffMax=opt.diffMin;
    
    // This keeps the max combo in step with a clamped diffMax.
    lstDiffMax.select(opt.diffMax-2);

    // retrouver les nouveaux scénarios
    lstScenario.removeAll();
    // Returns the count and fills availableScenario with indexes into set.scenarioList, in the
    // same order as lstScenario.
    int nbScen=opt.selectAvailableScenario(set);
    for (int i=0;i<nbScen;i++)
    {
      Scenario s=(Scenario)set.scenarioList.get(opt.availableScenario[i]);
      lstScenario.add(s.title);
    }

    // For example, "… 3/7" means 3 of the set's 7 scenarios fit the options.
    labScenario.setLabel(Trad.get("OptionSetupScenario")+" "+nbScen+"/"+set.countScenario());
    
    // Selectionner le premier s'il existe
    if (lstScenario.getItemCount()>0)
      lstScenario.select(0);
    // Le reste en suivant (Commentaire, taille...)
    scenarioOptionChanged();

  }

  /**
   * This saves the current size and difficulty picks before the lists are rebuilt, so they survive
   * the rebuild where they still fit.
   */
  void scenarioOptionChanged()
  {
    // Sauver les options du scénario
    if (lstSize.getItemCount()!=0)
    {
      String size=lstSize.getSelectedItem();
      // Size items read "<X> x <Y>": "4 x 5" gives cardsX 4 and cardsY 5.
      opt.cardsX=Integer.parseInt(size.substring(0,size.indexOf(" x")));
      opt.cardsY=Integer.parseInt(size.substring(size.indexOf("x ")+2));
    }

    // The list is empty on the first pass, so diff keeps the diffMin default.
    if (lstDiff.getItemCount()!=0)
      opt.diff=Integer.parseInt(lstDiff.getSelectedItem());
    
    int sc=lstScenario.getSelectedIndex();
    if (sc>=0)
      opt.scenario=(Scenario)set.scenarioList.get(opt.availableScenario[sc]);
    else
      opt.scenario=null;

    // Mettre a jour la difficulte
    lstDiff.removeAll();
    // Without a scenario, OK is disabled, so a null scenario cannot be validated.
    if (opt.scenario!=null)
    {
      // Autoriser le bouton OK
      validateEnabled(true);
      // Mettre le commentaire
      comment.setText(opt.scenario.htmlBegin);
      // Mettre la liste
      int min=Math.max(opt.diffMin,opt.scenario.minDiff);
      // This lists the overlap of the option range and the scenario range: 2..5 against 3..4 gives
      // "3" and "4".
      int max=Math.min(opt.diffMax,opt.scenario.maxDiff);
      // A scenario fixed by ScenarioId may not overlap the range: its own range is listed then.
      if (min>max)
      {
        min=opt.scenario.minDiff;
        max=opt.scenario.maxDiff;
      }
      for(int iDiff=min;iDiff<=max;iDiff++)
        lstDiff.add(String.valueOf(iDiff));

      // Essayer de mettre la valeur par defaut
      for(int iDiff=0;iDiff<lstDiff.getItemCount();iDiff++)
        if (lstDiff.getItem(iDiff).equals(String.valueOf(opt.diff)))
          lstDiff.select(iDiff);
      // Mettre a jour la difficulte des options :
      opt.diff=Integer.parseInt(lstDiff.getSelectedItem());

      // Mettre la liste des tailles :
      opt.computeSize(set,opt.scenario,lstSize,this);

    }
    else
    {
      // Bloquer le bouton OK
      validateEnabled(false);
      // Sans commentaire
      comment.setText("");
      // Sans liste des tailles
      lstSize.removeAll();
    }

    // The dialog is resized because the list contents change.
    validate();
    pack();

  }

  // Retourner la nouvelle option
  public GamesOption get()
  { return oldOpt; }
  // Retourner si les options ont été validées
  public boolean isOK()
  { return isOK; }

  // Validation des options
  public void actionValidate()
  {
    // La nouvelle option !
    oldOpt=opt;
    isOK=true;
    dispose();
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource()==bAdvanced)
    {
      opt.advanced=!opt.advanced;
      bAdvanced.setLabel(opt.advanced?
                         Trad.get("OptionSetupBasic"):
                         Trad.get("OptionSetupAdvanced"));
      // This rebuilds the layout for the new mode; the label now names the mode the button
      // switches to.
      makePanels();
    }

    // OK and Cancel are handled by the parent dialog for every event.
    super.actionPerformed(e);
  }

  // Gestion des evenements
  public void itemStateChanged(ItemEvent e)
  {
    // Quelle liste a provoquee l'evenement ?
    if (e.getSource()==lstMode)
      gameOptionChanged();
    // Difficulty bounds change which scenarios fit, so the whole chain reruns. Scenario,
    // difficulty and size only rerun the scenario part.
    if (e.getSource()==lstDiffMin)
      gameOptionChanged();
    if (e.getSource()==lstDiffMax)
      gameOptionChanged();
    if (e.getSource()==lstDiff)
      scenarioOptionChanged();
    
    if (e.getSource()==lstDiff)
      scenarioOptionChanged();
    if (e.getSource()==lstScenario)
      scenarioOptionChanged();
    if (e.getSource()==lstSize)
      scenarioOptionChanged();

  }

}
