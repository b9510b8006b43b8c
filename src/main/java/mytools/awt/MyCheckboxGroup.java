/*
 * Keeps at most one MyCheckbox of the group on: setSelectedCheckbox records the chosen box and
 * turns every other box off, and getSelectedCheckbox answers the box just turned on, else the
 * recorded one.
 */
package mytools.awt;

import java.util.Vector;

//****************************************************************
//*Groupe de MyCheckbox : une seule case cochee a la fois
//****************************************************************
public class MyCheckboxGroup {

private Vector boxes = new Vector();
private MyCheckbox selected;
//****************************************************************
public void add(MyCheckbox box){
  boxes.addElement(box);
}
//****************************************************************
public void setSelectedCheckbox(MyCheckbox box){
  selected=box;
  for (int i=0;i<boxes.size();i++) {
    MyCheckbox other=(MyCheckbox)boxes.elementAt(i);
    // Only other boxes that are on are changed; the chosen box's own state is not touched here.
    if ((other!=box) && other.getState()) other.setState(false);
  }
}
//****************************************************************
public MyCheckbox getSelectedCheckbox(){
  // A box's listener runs before the group hears of it: a box that is on and not yet the
  // selection is the one just turned on.
  for (int i=0;i<boxes.size();i++) {
    MyCheckbox box=(MyCheckbox)boxes.elementAt(i);
    if ((box!=selected) && box.getState()) return box;
  }
  // With no box newly on this is the last recorded box, which is null before any selection.
  return selected;
}
}
