/*
 * A checkbox painted on top of a MyLabel: the superclass draws the text, then a square
 * (standalone) or a circle (in a MyCheckboxGroup) is drawn at its left in plain or 3D style. A
 * mouse release toggles the state, or selects it when grouped. setState notifies the single
 * registered ItemListener and, when selecting, tells the group. Enabling sets the text colour and
 * attaches the checkbox as its own mouse listener; disabling greys the text and detaches it.
 */
package mytools.awt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//****************************************************************
//*MyCheckbox
//****************************************************************
public class MyCheckbox extends MyLabel implements ItemSelectable, MouseListener{

private boolean state;
private MyCheckboxGroup group;
/**
 * Only one listener is kept: adding replaces the previous one and removing clears it whatever
 * argument is passed.
 */
private ItemListener listener;
private int id;
private int viewMode;
public static final int VIEW_STD = 0;
public static final int VIEW_3D = 1;
//****************************************************************
public MyCheckbox(String label, MyCheckboxGroup group,boolean state,int id){
  super(label);
  this.state=state;
  this.id=id;
  // The group learns of this checkbox at construction; with a null group it acts as a standalone
  // toggle.
  if (group!=null) {this.group=group;group.add(this);}
  setEnabled(true);
  setView(VIEW_STD);
}
public MyCheckbox(String label, MyCheckboxGroup group,boolean state){
  this(label,group,state,0);
}
//****************************************************************
public MyCheckbox(String label,boolean state){
  this(label,null,state,0);
}
//****************************************************************
public boolean getState(){
  return state;
}
//****************************************************************
public void setState(boolean state){
  this.state=state;
  // The listener hears every call, even one that repeats the current state; the group is only
  // called for a true state.
  if(listener!=null) listener.itemStateChanged(
    new ItemEvent(this,ItemEvent.ITEM_STATE_CHANGED,
      this,(this.state ?ItemEvent.SELECTED :ItemEvent.DESELECTED) )
    );
  if ((group!=null) && (state)) group.setSelectedCheckbox(this);
  invalidate();
}
//****************************************************************
public void setEnabled(boolean enabled){
super.setEnabled(enabled);
  if (enabled) {
    setColor(Color.black);
    // Removing before adding keeps the checkbox registered once even when setEnabled(true) is
    // called repeatedly.
    removeMouseListener(this);
    addMouseListener(this);
  }
  else {
    setColor(new Color(128,128,128));
    removeMouseListener(this);
  }
}
//****************************************************************
public synchronized void addItemListener(ItemListener l){
 listener=l;
}
//****************************************************************
public Object[] getSelectedObjects(){
  Object[] obj;
  obj = new Object[1];
  // The array always has one slot, holding null when unchecked.
  if (state) obj[0]=this;
  else obj[0]=null;
  return obj;
}
//****************************************************************
public void removeItemListener(ItemListener l){
  listener=null;
}
//****************************************************************
public int getId(){
return id;
}
//****************************************************************
public void setView(int mode){
  viewMode=mode;
}
//***************************************************************
public int getMarginH(){
  // The left margin grows with the font size to leave room for the box drawn at x=5; with a
  // 12-point font the text starts at x=22.
  return 10+getFont().getSize();
}
//****************************************************************
public void paint(Graphics g){
  super.paint(g);
  switch (viewMode){
    case VIEW_3D : draw3D(g); break;
    default      : drawStd(g);
  }
}
//****************************************************************
public void mouseClicked(MouseEvent event){}
public void mousePressed(MouseEvent event){}
public void mouseReleased(MouseEvent event){
  // Standalone boxes toggle; grouped ones only select, so releasing over a selected radio leaves
  // it selected.
  if (group==null) setState(!state);
  else setState(true);
}
public void mouseEntered(MouseEvent event){}
public void mouseExited(MouseEvent event){}
//****************************************************************
private void drawStd(Graphics g){
  // The box is a square whose side is the font size, placed at (5,6); when checked both diagonals
  // are drawn as an X.
  final int x0=5,y0=6;
  int size;
  size = getFont().getSize();
  if (group==null) {
    g.drawRect(x0,y0,size-1,size-1);
    if (state) {
      g.drawLine(x0,y0,x0+size-1,y0+size-1);
      g.drawLine(x0,y0+size-1,x0+size-1,y0);
    }
  }
  else {
    g.drawOval(x0,y0-1,size,size);
    if (state) {
      g.fillOval(x0+3,y0+2,size-5,size-5);
    }

  }
}
//****************************************************************
private void draw3D(Graphics g){
  final int x0=5,y0=6;
  int size;
  size = getFont().getSize();

  if (group==null) {
    g.drawRect(x0,y0,size-1,size-1);
    g.setColor(Color.darkGray);
    // Dark grey lines just inside the top and left edges and just outside the bottom and right
    // give the sunken look; this colour stays in effect for the rest of the paint.
    g.drawLine(x0+1,y0+1,x0+size-2,y0+1);
    g.drawLine(x0+1,y0+1,x0+1,y0+size-3);
    g.drawLine(x0+1,y0+size,x0+size,y0+size);
    g.drawLine(x0+size,y0+1,x0+size,y0+size-1);

    if (state) {
      g.setColor(Color.green);
      g.drawLine(x0,y0,x0+size-1,y0+size-1);
      g.drawLine(x0,y0+size-1,x0+size-1,y0);
    }
  }
  else {
    g.drawOval(x0,y0-1,size,size);
    if (state) {
      g.fillOval(x0+3,y0+2,size-5,size-5);
    }
  }
}
}
//****************************************************************
//*FIN MyCheckbox
//****************************************************************
