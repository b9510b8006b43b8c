package zenviTo;

import java.applet.Applet;
import java.io.InputStream;
import java.net.URL;

import mytools.Tools;

import outils.Msg;



/**
 * Settings from the ini file; each getter falls back to the built-in default in def when a value
 * is missing or not recognised.
 */
public class EMProperties extends DefaultProperties
                          implements Constantes,
                                     Licence {

public EMProperties(URL app,Applet a) {

String FIC_INI = a.getParameter("IniFile");
// With no IniFile applet parameter, EasyMEMOry.ini is read relative to app. A failed load only
// logs, leaving the table empty so every getter uses defaults.
if(FIC_INI==null || FIC_INI.equals("")) FIC_INI ="EasyMEMOry.ini";
try (InputStream in = Tools.getURL(app,FIC_INI).openStream()) {this.load(in);}
 catch (Exception e)           {Msg.erreur("EMProperties.load.OFF ["+FIC_INI+"]",e);}
    }

/**
 * Set before the constructor body runs, so defaults are ready even if loading fails.
 */
DefaultProperties  def = new DefaultProperties(true);

public int getPlayerType(int pos) {return super.getPlayerType(pos);}

public int getBackground() {
         final String [] liste = {"NONE",     "STANDARD",    "SET"};
         final int [] codes =  {BACK_NONE ,BACK_DEFAULT,BACK_SET};
     return getInt(TAG_BACK,liste,codes);
}
  public String getString(String clef) { String hello;
                     try {hello   = getProperty(clef);
                          if (hello==null)  hello = def.getProperty(clef);
                     } catch (Exception e) {Msg.info(this,clef,e);
                                            hello = def.getProperty(clef);}
                                                                  return hello;}

  public int  getInt(String clef) { int lua;
                     try {lua   = super.getInt(clef);
                     } catch (Exception e) {Msg.info(this,clef,e);
                                            lua = def.getInt(clef);}
                                                                  return lua;}
    /**
     * The fallback to def throws too if the default table lacks the key.
     */
    int getInt(String clef,String[] ensemble,int[] codes) {
                         int lua;
                     try {lua   = super.getInt(clef,ensemble,codes);
                     } catch (Exception e) {Msg.info(this,clef+"=<not found>",null);
                                            lua = def.getInt(clef,ensemble,codes);}
                                                                  return lua;}
public int getPreview() {
                final String[] liste     = {"NONE","FAST","SLOW"};
                // 0 means no preview; FAST and SLOW are negative, -1 and -2.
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
  // Only TRUE, code 1, counts as true.
  int[]    codes = {1,2};
  if (getInt(tag,liste,codes)==1) return true;
  else                            return false;
}
}
