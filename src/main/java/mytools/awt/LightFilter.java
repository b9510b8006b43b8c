/*
 * Image filter that adds a fixed amount to each colour channel of every pixel, clamped to 0..255,
 * keeping alpha; getFilteredImage runs it over an image through the parent component.
 */
package mytools.awt;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

//**************************************************************
//* Eclaircit (ou assombrit) une image : light est ajoute a chaque composante
//**************************************************************
public class LightFilter extends RGBImageFilter {
private int light;
//**************************************************************
public LightFilter(int light){
  this.light=light;
  // Lets RGBImageFilter filter an indexed image's palette instead of each pixel, which holds since
  // filterRGB ignores x and y.
  canFilterIndexColorModel=true;
}
//**************************************************************
public int filterRGB(int x,int y,int rgb){
  // Same rule as MyBackground.createLight for the colour, alpha kept.
  int red   = Math.min(Math.max(((rgb>>16)&0xff)+light,0),255);
  int green = Math.min(Math.max(((rgb>>8)&0xff)+light,0),255);
  int blue  = Math.min(Math.max((rgb&0xff)+light,0),255);
  // For example light 20 on 0x80FA6400 gives red 250+20 clamped to 255, green 120, blue 20, so
  // 0x80FF7814.
  return (rgb&0xff000000)|(red<<16)|(green<<8)|blue;
}
//**************************************************************
public Image getFilteredImage(Component parent,Image img){
  return parent.createImage(new FilteredImageSource(img.getSource(),this));
}
}
