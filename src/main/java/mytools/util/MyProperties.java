/*
 * Reads string and colour settings from a Properties table, giving a default string for missing
 * keys and parsing colours written as three comma-separated integers such as 255,0,128.
 */
package mytools.util;

import java.awt.Color;
import java.util.Properties;

public class MyProperties extends Properties {

   public String getDef(String tag) {
       return getDef(tag,"");
   }

   public String getDef(String tag, String defaut) {
                     String ret = getProperty(tag);
       if (ret==null)       ret = defaut;
       return ret;
   }

   public Color getColor(String key) {
                       Color ret = null;
       MyStringTokenizer debut;
       // A missing key becomes the text null, which fails to parse, so the method returns null, as
       // it does for any value with fewer than three numbers or a bad number.
       debut = new MyStringTokenizer(String.valueOf(getProperty(key)),",");
       try { ret = new Color(Integer.parseInt(debut.nextToken())
                            ,Integer.parseInt(debut.nextToken())
                            ,Integer.parseInt(debut.nextToken()));}
       catch (Exception e) {}
       return ret;
   }
}
