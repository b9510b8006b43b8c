package zenviTo;

import java.util.Hashtable;

import outils.Msg;

/**
 * Table de hashage multi-langue des strings prot\u00e9g\u00e9s
 */
public abstract class TradProtected
{
public static final String UNKNOWN = "unknown";
static Hashtable listTrad = null;

  /**
   * Initialisation de la traduction des labels
   * @param lang Le langage d\u00e9sir\u00e9 (ISO 2 lettres)
   */
  public static void init(String lang)
  {
  Object[][] tab = null;
    
    listTrad = new Hashtable();
    
    if (lang.equals("FR")) tab = LabelsProtected_fr.contents;
    if (lang.equals("NL")) tab = LabelsProtected_nl.contents;

    // Any code other than FR or NL falls back to the US table.
    if (tab == null) tab = LabelsProtected_us.contents;

    for (int i=0; i<tab.length; i++) listTrad.put(tab[i][0], tab[i][1]);
  }
  
  /**
   * Obtenir la traduction d'un string
   * @param key Label du string d\u00e9sir\u00e9
   * @return Le string traduit d\u00e9sir\u00e9
   */
  public static String get(String key)
  {
    try
    {
      // Before init has run, every key reads as UNKNOWN. After init, a key missing from the table
      // returns null, not UNKNOWN.
      if (listTrad==null) return UNKNOWN;
      return (String)(listTrad.get(key));
    }
    catch (Exception e)
    {
      Msg.erreur("TradProtected.get."+key, e); return UNKNOWN;
    }
  }
}
