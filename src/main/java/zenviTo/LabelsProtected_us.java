/*
 * English table of protected strings: a site address and four licence notice lines.
 * TradProtected.init uses this static array when the language code is neither FR nor NL.
 */
package zenviTo;

import java.util.ListResourceBundle;

/** 
 * Liste des strings de configuration et d'informations
 */
public final class LabelsProtected_us extends ListResourceBundle
{
/**
 * Returns the shared static array itself, so ListResourceBundle lookups and TradProtected read the
 * same rows.
 */
public Object[][] getContents() { return contents; }
/**
 * Each row pairs a key with its text; TradProtected copies column 0 as key and column 1 as value.
 */
public static final Object[][] contents = {
{"ZSYS_SiteURL"                    , "http://memo-site.example/"},
{"ZSYS_CopyrightLine1"             , "Easy MEMO is a freeware. This means you can use it and copy it for free to your friends."},
{"ZSYS_CopyrightLine2"             , "But the author keeps the ownership of it and he is the only person who can modify this game."},
{"ZSYS_CopyrightLine3"             , "For a commercial uses or a 'online' uses on an other site, thanks to contact the author."},
{"ZSYS_CopyrightLine4"             , "Easy MEMO Pro is a shareware and is protected by international copyright law."},
};
}
