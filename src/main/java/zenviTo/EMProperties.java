/*
 * Loads the program's settings file and answers each lookup from it, falling back to the built-in
 * values in def when a key is missing, unreadable or not allowed. The typed getters map words such
 * as FAST or TRUE to codes through the list form of getInt. Errors on the way are logged through
 * Msg.info, which prints only in debug mode.
 */
package zenviTo;

import java.applet.Applet;
import java.io.InputStream;
import java.net.URL;

import mytools.Tools;

import outils.Msg;



public class EMProperties extends DefaultProperties
                          implements Constantes,
                                     Licence {

public EMProperties(URL app,Applet a) {

String ficIni = a.getParameter("IniFile");
if(ficIni==null || ficIni.equals("")) ficIni =FIC_INI_OFF;
// A failed load is only reported, which leaves the table empty so that every lookup falls back to
// def.
try (InputStream in = Tools.getURL(app,ficIni).openStream()) {this.load(in);}
 catch (Exception e)           {Msg.erreur("EMProperties.load.OFF ["+ficIni+"]",e);}
    }

/**
 * This field is initialized before the constructor body runs, so the built-in values are in place
 * before loading starts.
 */
DefaultProperties  def = new DefaultProperties(true);

/**
 * The inherited getPlayerType calls getInt, which dispatches to the override below, so player
 * types get the same fallback.
 */
public int getPlayerType(int pos) {return super.getPlayerType(pos);}

public int getBackground() {
         final String [] liste = {"NONE",     "STANDARD",    "SET"};
         final int [] codes =  {BACK_NONE ,BACK_DEFAULT,BACK_SET};
     return getInt(TAG_BACK,liste,codes);
}
  public String getString(String clef) { String valeur;
                     try {valeur   = getProperty(clef);
                          if (valeur==null)  valeur = def.getProperty(clef);
                     } catch (Exception e) {Msg.info(this,clef,e);
                                            valeur = def.getProperty(clef);}
                                                                  return valeur;}

  public int  getInt(String clef) { int valeur;
                     try {valeur   = super.getInt(clef);
                     } catch (Exception e) {Msg.info(this,clef,e);
                                            valeur = def.getInt(clef);}
                                                                  return valeur;}
    /**
     * The fallback runs on def, a plain DefaultProperties, so a value that is missing there too
     * throws to the caller.
     */
    int getInt(String clef,String[] ensemble,int[] codes) {
                         int valeur;
                     try {valeur   = super.getInt(clef,ensemble,codes);
                     } catch (Exception e) {Msg.info(this,clef+"=<not found>",null);
                                            valeur = def.getInt(clef,ensemble,codes);}
                                                                  return valeur;}
public int getPreview() {
                final String[] liste     = {"NONE","FAST","SLOW"};
                final int[]       codes  = {0,-1,-2};
    return getInt(TAG_PREVIEW,liste,codes);
}
public int getBlink() {
                final String[] liste = {"NONE","FAST","SLOW"};
                final int[]    codes = {0,1,2};
    return getInt(TAG_BLINK,liste,codes);
}
public int getGameMode() {
  final String[] liste = {"IDENTICAL", "DIFFERENT"};
  final int[]    codes = {0,1};
  return getInt(TAG_GAME_MODE,liste,codes);
}
public boolean getBoolean(String tag) {
  String[] liste = {"TRUE","FALSE"};
  int[]    codes = {1,2};
  // Only TRUE and FALSE, in any case, are accepted here; any other word falls back to def's value
  // for the tag.
  if (getInt(tag,liste,codes)==1) return true;
  else                            return false;
}
}
