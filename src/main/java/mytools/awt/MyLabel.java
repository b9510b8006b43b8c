/*
 * A lightweight AWT component that paints one line of text at a margin from its top-left corner,
 * in its own colour and optional font. Its preferred size is the text size plus margins unless a
 * fixed Dimension is set. Subclasses change spacing by overriding getMarginH and getMarginV, which
 * both painting and sizing use.
 */
package mytools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Composant leger affichant un label avec une marge,
 * une couleur, une police et une taille optionnelles.
 */
//****************************************************************
public class MyLabel extends Component {
  private String label;
  private Color color;
  private Font font;
  private Dimension dim;
  static final int DEFAULT_MARGIN=5;
//****************************************************************
  public MyLabel(String lbl) {
    // A null label becomes an empty string here; setLabel stores its argument as given.
    if (lbl==null) label="";
    else label=lbl;
    color=Color.black;
  }
//****************************************************************
  public MyLabel(String lbl,Font font) {
    this(lbl);
    this.font=font;
  }
//****************************************************************
  public MyLabel(String lbl, Dimension dim) {
    this(lbl);
    this.dim=dim;
  }
//****************************************************************
  public void setColor(Color color){
    this.color = color;
    invalidate();
  }
//****************************************************************
  public void setLabel(String label){
    this.label = label;
    invalidate();
  }
//****************************************************************
  public void setDimension(Dimension dim){
    this.dim = dim;
    invalidate();
  }
//****************************************************************
  public void setFont(Font font){
    this.font = font;
    invalidate();
  }
//****************************************************************
  public Font getFont(){
    // Without its own font the component falls back to the superclass font, which AWT takes from
    // the parent when none is set.
    if (font==null) return super.getFont();
    return font;

  }
//****************************************************************
  public void invalidate(){
    super.invalidate();
    boolean v = isVisible();
    // After invalidating, the component is hidden and then restored to its previous visibility so
    // that a new text, colour or font gets shown.
    setVisible(false);
    setVisible(v);
  }
//**************************************************************
  public Dimension getPreferredSize() {
    // E.g. a text 40 pixels wide in a 12-point font with default margins gives a preferred size of
    // 50 by 22.
    if (dim==null) return new Dimension(getFontMetrics(getFont()).stringWidth(label)+getMarginH()*2,getFont().getSize()+getMarginV()*2);
    else return dim;
  }

//****************************************************************
  public void paint(Graphics g){
    g.setFont(getFont());
    g.setColor(color);
    // The baseline sits one font ascent below the top margin.
    g.drawString(label, getMarginH(), getFontMetrics(getFont()).getAscent()+getMarginV());
  }
//**************************************************************
public int getMarginH(){
  return DEFAULT_MARGIN;
}

//**************************************************************
public int getMarginV(){
  return DEFAULT_MARGIN;
}

//****************************************************************
}
