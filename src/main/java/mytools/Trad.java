/*
 * Holds one static Properties table of translated labels, which init loads from the resource
 * Labels_<lg>.properties next to the applet's class; get then looks keys up in it.
 */
package mytools;

import java.applet.Applet;
import java.io.InputStream;
import java.util.Properties;

import outils.Msg;

//*************************************************************
public abstract class Trad {
public static final String UNKNOWN="unknown";
//**************************************************************
static final String TRAD_FILE = "Labels_";
static final String TRAD_EXT = ".properties";
static Properties listTrad = null;
public static void init(String lg,Applet applet){
listTrad  = new Properties();
try (InputStream in = applet.getClass().getResourceAsStream(TRAD_FILE+lg+TRAD_EXT)) {
  listTrad.load(in);
}catch (Exception e) {
  Msg.erreur("Trad.init",e);
}
}
public static String get(String  cle){
try{
  // Before init this returns UNKNOWN; after init a missing key returns null instead.
  if(listTrad==null) return UNKNOWN;
  return listTrad.getProperty(cle);
}catch (Exception e) {
  Msg.erreur("Trad.get."+cle,e);
  return UNKNOWN;
}
}

//*************************************************************
}
