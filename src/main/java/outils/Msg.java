/*
 * Writes log lines with the version to standard output. erreur always prints, while info and t
 * print only after init has turned debug mode on.
 */
package outils;

public abstract class Msg {

    static boolean modeDebug = false;

    static String version = "1.0";

    public static void init(String version, String debug) {
        // Any non-empty debug string turns debug mode on; a null one throws.
        modeDebug = !(debug.equals(""));
        Msg.version = version;
    }

    public static boolean isDebug() { return modeDebug;
    }

    public static void erreur(String info, Exception e) {
        System.out.println("Bug :" + version + "::" + info + "=" +e);
    }

    public static void info(Object obj, String tag, Exception e) {
        if (modeDebug) {
            // getClass().toString() adds the word class, so a line reads like Info:1.0::class
            // pkg.Name.tag=exception.
            System.out.println("Info:" +version                         + "::"
                                       +(obj==null?"":obj.getClass().toString()) + "."
                                       +tag
                                       +(e==null?"":"="+e));
        }
    }

    public static void t(Object obj, String info) {
        if (modeDebug) {
            System.out.println("dbug:" +version + "::"
                                       +(obj==null?"":obj.getClass().toString()) +
                                       "::"
                                       +info);
        }
    }
}
