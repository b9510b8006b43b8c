/*
 * Shows a dialog for four display settings (three sound toggles and exclusive choices for
 * background, card preview and blink mode) and edits a clone of the caller's options. Each
 * control's item listener copies the state of the whole dialog into the clone. Nothing reaches the
 * caller until the dialog is validated: actionValidate makes the clone the object that get()
 * returns and sets isOK. Whether a group can be changed at all depends on a boolean menu property
 * read from the EMProperties passed in.
 */
package sets;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import mytools.Trad;
import mytools.awt.MyCheckbox;
import mytools.awt.MyCheckboxGroup;
import mytools.awt.MyDialog;
import mytools.awt.MyLabel;
import mytools.awt.MyPanel;

import zenviTo.Constantes;
import zenviTo.EMProperties;

public class OptionSetup
    extends MyDialog
    implements Constantes, ItemListener
{
  // Option du jeu
  GamesOption opt;
  // Ancienne option
  GamesOption oldOpt;
  // Le bouton a été enfoncé
  boolean isOK;
  // Gauche = son, droite = back
  MyCheckbox [] soundList;
  /**
   * Each group holds the exclusive boxes of one setting; the id of its selected box is the value
   * stored in the options.
   */
  MyCheckboxGroup gBack;
  MyCheckboxGroup gBlink;
  MyCheckboxGroup gPreview;

  public OptionSetup(Frame f,GamesOption opt,EMProperties prop,MyPanel pInfo)
  {
    // Initialiser la fenetre
    super(f,Trad.get("OptionTitle"));

    // Option de jeu
    this.oldOpt=opt;
    // Edits go to this copy only; until actionValidate runs, get() keeps returning the object the
    // caller passed in.
    this.opt=(GamesOption)this.oldOpt.clone();
    // False jusqu'a validation par le bouton OK...
    isOK=false;

    // Corps
    Font labFont=new Font(getFont().getName(),Font.BOLD,getFont().getSize());
    Font titFont=new Font(getFont().getName(),Font.BOLD,getFont().getSize()+4);
    MyPanel panSound=new MyPanel(new BorderLayout(10,10));
    MyPanel pSound=new MyPanel(new GridLayout(3,1,10,0));
    MyPanel pTitSound=new MyPanel(new FlowLayout(FlowLayout.CENTER,
                                                 10,0));
    panSound.setBackgroundPicture(pInfo.background.getLight(this));
    pTitSound.add(new MyLabel(Trad.get("MenuOptionSound"),titFont));
    panSound.add("North",pTitSound);
    panSound.add("Center",pSound);

    soundList=new MyCheckbox[3];
    soundList[0]=new MyCheckbox(Trad.get("MenuOptionSoundOK"),this.opt.sonOKActif);
    soundList[1]=new MyCheckbox(Trad.get("MenuOptionSoundBad"),this.opt.sonBadActif);
    soundList[2]=new MyCheckbox(Trad.get("MenuOptionSoundEnd"),this.opt.sonEndActif);
    for (int i=0;i<soundList.length;i++)
    {
      soundList[i].setView(MyCheckbox.VIEW_3D);
      soundList[i].setFont(labFont);
      // When the "MenuSound" property is false, the boxes still show the current values but cannot
      // be changed, so those values stay as they were.
      soundList[i].setEnabled(prop.getBoolean("MenuSound"));
      soundList[i].addItemListener(this);
      pSound.add(soundList[i]);
    }

    MyPanel panBack=new MyPanel(new BorderLayout(10,10));
    MyPanel pBack=new MyPanel(new GridLayout(3,1,10,0));
    MyPanel pTitBack=new MyPanel(new FlowLayout(FlowLayout.CENTER,
                                                 10,0));
    panBack.setBackgroundPicture(pInfo.background.getLight(this));
    pTitBack.add(new MyLabel(Trad.get("MenuOptionBackground"),titFont));
    panBack.add("North",pTitBack);
    panBack.add("Center",pBack);
    gBack=new MyCheckboxGroup();

    MyCheckbox [] back=new MyCheckbox[3];
    back[0]=new MyCheckbox(Trad.get("MenuOptionBackgroundNo"),gBack,false,BACK_NONE);
    back[1]=new MyCheckbox(Trad.get("MenuOptionBackgroundDefault"),gBack,false,BACK_DEFAULT);
    back[2]=new MyCheckbox(Trad.get("MenuOptionBackgroundSet"),gBack,false,BACK_SET);
    for (int i=0;i<back.length;i++)
    {
      back[i].setFont(labFont);
      back[i].setEnabled(prop.getBoolean("MenuBackground"));
      back[i].addItemListener(this);
      pBack.add(back[i]);
    }
    // The stored mode is used as an array index, so it selects the box at that position (0 none, 1
    // default, 2 set). Any value outside 0..2 throws ArrayIndexOutOfBoundsException.
    back[this.opt.backgroundMode].setState(true);

    MyPanel panPreview=new MyPanel(new BorderLayout(10,10));
    MyPanel pPreview=new MyPanel(new GridLayout(3,1,10,0));
    MyPanel pTitPreview=new MyPanel(new FlowLayout(FlowLayout.CENTER,
                                                 10,0));
    panPreview.setBackgroundPicture(pInfo.background.getLight(this));
    pTitPreview.add(new MyLabel(Trad.get("MenuOptionPreview"),titFont));
    panPreview.add("North",pTitPreview);
    panPreview.add("Center",pPreview);
    gPreview=new MyCheckboxGroup();

    MyCheckbox [] preview=new MyCheckbox[3];
    preview[0]=new MyCheckbox(Trad.get("MenuOptionPreviewNo"),gPreview,false,GamesOption.PREVIEW_NONE);
    preview[1]=new MyCheckbox(Trad.get("MenuOptionPreviewShort"),gPreview,false,GamesOption.PREVIEW_SHORT);
    preview[2]=new MyCheckbox(Trad.get("MenuOptionPreviewLong"),gPreview,false,GamesOption.PREVIEW_LONG);
    for (int i=0;i<preview.length;i++)
    {
      preview[i].setFont(labFont);
      preview[i].setEnabled(prop.getBoolean("MenuPreview"));
      preview[i].addItemListener(this);
      pPreview.add(preview[i]);
    }
    // Preview is mapped by comparing values rather than used as an index. Any mode other than
    // short or long, for example an unknown value, falls back to the first box (no preview).
    int iPreview=0;
    if (oldOpt.previewMode==GamesOption.PREVIEW_SHORT) iPreview=1;
    if (oldOpt.previewMode==GamesOption.PREVIEW_LONG) iPreview=2;
    preview[iPreview].setState(true);

    MyPanel panBlink=new MyPanel(new BorderLayout(10,10));
    MyPanel pBlink=new MyPanel(new GridLayout(3,1,10,0));
    MyPanel pTitBlink=new MyPanel(new FlowLayout(FlowLayout.CENTER,
                                                 10,0));
    panBlink.setBackgroundPicture(pInfo.background.getLight(this));
    pTitBlink.add(new MyLabel(Trad.get("MenuOptionBlink"),titFont));
    panBlink.add("North",pTitBlink);
    panBlink.add("Center",pBlink);
    gBlink=new MyCheckboxGroup();

    MyCheckbox [] blink=new MyCheckbox[3];
    blink[0]=new MyCheckbox(Trad.get("MenuOptionBlinkNo"),gBlink,false,GamesOption.BLINK_NONE);
    blink[1]=new MyCheckbox(Trad.get("MenuOptionBlinkFast"),gBlink,false,GamesOption.BLINK_FAST);
    blink[2]=new MyCheckbox(Trad.get("MenuOptionBlinkSlow"),gBlink,false,GamesOption.BLINK_SLOW);
    for (int i=0;i<blink.length;i++)
    {
      blink[i].setFont(labFont);
      blink[i].setEnabled(prop.getBoolean("MenuBlink"));
      blink[i].addItemListener(this);
      pBlink.add(blink[i]);
    }
    // Like the background group, the blink mode must lie in 0..2 because it indexes the array
    // directly. Position 1 is fast and position 2 is slow.
    blink[this.opt.blinkMode].setState(true);

    MyPanel pTitle=new MyPanel(new BorderLayout(10,10));
    MyPanel pTInfo=new MyPanel(new FlowLayout(FlowLayout.CENTER,
                                                 10,10));
    // Filled row by row: sound and background on top, preview and blink below.
    MyPanel pTab=new MyPanel(new GridLayout(2,2,10,10));
    pTitle.setBackgroundPicture(pInfo.background);
    pTab.add(panSound);
    pTab.add(panBack);
    pTab.add(panPreview);
    pTab.add(panBlink);
    pTInfo.add(pTab);
    pTitle.add("Center",pTInfo);
    // Ajouter au composant
    add(pTitle);

    // Ajouter les boutons :
    MyPanel pBtn=new MyPanel(new FlowLayout(FlowLayout.RIGHT,
                                            10,10));
    // The OK and Cancel buttons sit under the grid. OK is registered as BTN_VALIDATE, which leads
    // to actionValidate.
    pTitle.add(pBtn,"South");

    addButton(Trad.get("_ButtonOK"),BTN_VALIDATE,pBtn,"");
    addButton(Trad.get("_ButtonCancel"),BTN_DEFAULT,pBtn,"");

    setCenter();

    // Postitionner comme il faut...
    validate();
    // Sizes the dialog to the preferred size of the finished layout before it is shown.
    pack();
    show();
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
    // Only this path sets isOK, so a caller that checks isOK() can tell a validated dialog from a
    // dismissed one.
    isOK=true;
    dispose();
  }

  // Gestion des evenements
  public void itemStateChanged(ItemEvent evt)
  {
    // Every event rereads all controls, whichever one fired, so opt always mirrors the whole
    // dialog. Sound boxes map to fields by array position: 0 ok, 1 bad, 2 end.
    opt.sonOKActif=soundList[0].getState();
    opt.sonBadActif=soundList[1].getState();
    opt.sonEndActif=soundList[2].getState();
    // The groups are created after the sound boxes already listen, so these checks keep an early
    // event from dereferencing a group that does not exist yet.
    if (gBack!=null)
      opt.backgroundMode=gBack.getSelectedCheckbox().getId();
    if (gBlink!=null)
      opt.blinkMode=gBlink.getSelectedCheckbox().getId();
    if (gPreview!=null)
      opt.previewMode=gPreview.getSelectedCheckbox().getId();
  }

}
