/*
 * Static helpers used by the rest of the program: a random integer in a range, image loading with
 * or without an applet context, a two-point execution timer, a URL or local file path built from a
 * base URL plus a file name, and literal substring replacement. The timer keeps its state in two
 * static fields, so displayExecuteTime prints nothing until startExecuteTime has run. getChemin
 * builds its result on getURL.
 */
package mytools;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.util.Date;

import outils.Msg;

//*************************************************************
public class Tools {

static long start_date;
static long last_date;
public Tools() {
}
public static int rnd(int inf, int sup){
  int delta = sup-inf;
  // Math.random is in [0,1), so before rounding the value lies in [inf, sup); rounding makes both
  // bounds reachable, e.g. rnd(1,3) yields 1, 2 or 3.
  return (int)Math.round(Math.random() * delta + inf);
}
public static Image getImage(URL url ,Applet applet){
  try {
    if(applet.getAppletContext()==null) return Toolkit.getDefaultToolkit().getImage(url);
    else return (applet.getImage(url));
  } catch (NullPointerException ex) {
    return null;
  }
}

public static void startExecuteTime(){
  start_date = (new Date()).getTime();
  last_date = start_date;
}
public static void displayExecuteTime(Object objet, String labelTime) {
  // An empty label also suppresses output, but last_date is still reset, so the next lap is
  // measured from this call.
  if(start_date!=0) {
    if(!labelTime.equals("")){
      Msg.info(objet, "ExecuteTime="+((new Date()).getTime() - last_date)+" [sum="+((new Date()).getTime() - start_date)+"]  ("+labelTime+")", null);
    }
  }
  last_date = (new Date()).getTime();
}
public static URL getURL(URL url, String fic) {
  URL resultat;
  try {
    // The file name is appended to the base URL's path, e.g. path /app/ and fic img.gif give
    // /app/img.gif; on failure the error goes to Msg.erreur and null is returned.
    resultat = new URL(url, url.getFile() + fic);
  } catch (Exception e) {
    resultat = null;
    Msg.erreur("Tools.getUrl", e);
  }
  return resultat;
}
public static String getChemin(URL url, String fic){
  String resultat;
  int i;
  resultat = getURL(url, fic).getFile();
  // On Windows the leading slash is dropped and a drive written as C| becomes C:, e.g. /C|/dir/x
  // becomes C:/dir/x before separators are converted.
  if(System.getProperty("os.name").toLowerCase().indexOf("windows")!=-1){
    if(resultat.charAt(0)=='/') resultat=resultat.substring(1);
    if(resultat.charAt(1)=='|') resultat=resultat.substring(0,1)+":"+resultat.substring(2);
  }
  resultat = resultat.replace('/', File.separatorChar);

  while ((i=resultat.indexOf("%20"))!=-1) resultat = resultat.substring(0,i)+" "+resultat.substring(i+3);
  return resultat;
}

public static String strReplace(String in, String motif, String remplace){
  int i;
  if(in==null) return in;
  while((i=in.indexOf(motif))!=-1) in = in.substring(0,i)+remplace+in.substring(i+motif.length());
  return in;
}



}
//**************************************************************
