/*
 * Holds the program-wide sounds and background in static fields and fills them from default files
 * under REP_DEFAULT. chargeDefaut has to run before any code that reads background, such as the
 * about dialog. Timing marks are taken after the sounds and again after the background.
 */
package zenviTo;

import java.applet.Applet;
import java.awt.Frame;
import java.net.URL;

import mytools.Tools;
import mytools.awt.MyBackground;

import sets.ListeSon;

public abstract class EnvEM
       implements Constantes, Licence {

public static ListeSon listeSons = new ListeSon();
public static boolean modeScore;
public static MyBackground background;

public static void
chargeDefaut(URL app, Applet a,Frame f) {
    Tools.displayExecuteTime(null, "");
    listeSons.put(Constantes.SON_OK,  getResource(a,app,Constantes.SON_OK_DEFAUT),  a);
    listeSons.put(Constantes.SON_BAD, getResource(a,app,Constantes.SON_BAD_DEFAUT), a);
    listeSons.put(Constantes.SON_END, getResource(a,app,Constantes.SON_END_DEFAUT), a);
    Tools.displayExecuteTime(null,"Temps des sons par defaut");
    background              = new MyBackground(getResource(a,app,Constantes.FIC_IMAGE_BACK),f,a,Constantes.BACK_LIGHT);
    background.color        = FIC_IMAGE_BACK_COLOR;
    Tools.displayExecuteTime(null,"Temps du fond par defaut");
}

  private static URL getResource(Applet a,URL app,String fic) {
   // REP_DEFAULT plus FIC_IMAGE_BACK gives Program/Default/z_Background.jpg, resolved against app.
   return Tools.getURL(app,Constantes.REP_DEFAULT+fic);
  }
}
