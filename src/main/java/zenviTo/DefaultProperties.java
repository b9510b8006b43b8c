/*
 * Stores settings as text under fixed tag names and turns them into integer codes by matching the
 * text against a list of allowed words. The boolean constructor fills in built-in values for every
 * tag except the player name and scenario, while the empty constructor leaves the table blank for
 * EMProperties to load. The integer lookups throw when a value is absent or not allowed.
 */
package zenviTo;

import java.util.Properties;

class DefaultProperties
      extends    Properties
      implements Constantes {

public static final
String  TAG_GAME_MODE    = "GameMode"
      ,TAG_DIFF         = "Difficulty"
      ,TAG_SIZE         = "DefaultSize"
      ,TAG_SOUND_OK     = "SoundOK"
      ,TAG_SOUND_BAD    = "SoundBad"
      ,TAG_SOUND_END    = "SoundEnd"
      ,TAG_SET          = "SetName"
      ,TAG_SET_FILTER   = "SetFilter"
      ,TAG_PLAYER_NAME  = "PlayerName"
      ,TAG_MENU_SOUND   = "MenuSound"
      ,TAG_MENU_BACK    = "MenuBackground"
      ,TAG_MENU_BLINK   = "MenuBlink"
      ,TAG_MENU_PREVIEW = "MenuPreview"
      ,TAG_SCENARIO     = "ScenarioId"
      ,TAG_VANISH       = "VanishMode"
      ;

static final
String  TAG_PREVIEW      = "Preview"
      ,TAG_BACK         = "Background"
      ,TAG_BLINK        = "Blink"
      ,TAG_PLAYER_TYPE  = "PlayerType"
      ,TAG_MENU_PLAYER  = "MenuPlayer"
      ,TAG_MENU_VANISH  = "MenuVanish"
      ,TAG_MENU_OPTION  = "MenuOptionG"
      ,TAG_MENU_GAME    = "MenuGameOptions"
      ,TAG_MENU_SETS    = "MenuGameSet"
      ,TAG_PLAY_STOP    = "BoutonPlayStop"
      ;



                   DefaultProperties() {}

    DefaultProperties(boolean ok) {
        put(TAG_GAME_MODE   ,"IDENTICAL");
        put(TAG_DIFF        ,"2");
        put(TAG_SIZE        ,"8");
        put(TAG_PREVIEW     ,"NONE");
        put(TAG_BACK        ,"SET");
        put(TAG_BLINK       ,"FAST");
        put(TAG_SOUND_OK    ,"TRUE");
        put(TAG_SOUND_BAD   ,"TRUE");
        put(TAG_SOUND_END   ,"TRUE");
        put(TAG_VANISH      ,"FALSE");

        put(TAG_SET         ,"_ALL_");
        put(TAG_SET_FILTER  ,"FALSE");

        // Player types are keyed by position, PlayerType1 to PlayerType4, and only the first is
        // set to a human.
        put(TAG_PLAYER_TYPE+"1","HUMAN");
        put(TAG_PLAYER_TYPE+"2","NONE" );
        put(TAG_PLAYER_TYPE+"3","NONE" );
        put(TAG_PLAYER_TYPE+"4","NONE" );
        put(TAG_MENU_PLAYER ,"TRUE");
        put(TAG_MENU_VANISH ,"TRUE");
        put(TAG_MENU_SOUND  ,"TRUE");
        put(TAG_MENU_BACK   ,"TRUE");
        put(TAG_MENU_BLINK  ,"TRUE");
        put(TAG_MENU_PREVIEW,"TRUE");
        put(TAG_MENU_OPTION ,"TRUE");
        put(TAG_MENU_GAME    ,"TRUE");
        put(TAG_MENU_SETS    ,"TRUE");
        put(TAG_PLAY_STOP    ,"TRUE");
    }



    int getPlayerType(int pos) {
        // The two arrays run in parallel: PlayerType3 set to advanced is upper-cased to ADVANCED,
        // found at index 3, and yields PLAYER_STANDARD.
        final String[] liste = {"NONE",    "HUMAN",   "PERFECT",    "ADVANCED",   "BEGINNER",   "FIRSTGAME",   "TEACHER"};
        final int [] codes =  {PLAYER_NO ,PLAYER_HUMAN,PLAYER_EXPERT,PLAYER_STANDARD,PLAYER_BEGINNER,PLAYER_RANDOM,PLAYER_TEACHER};
        return getInt(TAG_PLAYER_TYPE+pos, liste, codes);
    }

    int getInt(String clef) {
        // parseInt throws NumberFormatException when the key is missing or the text is not a whole
        // number.
        return Integer.parseInt(getProperty(clef));
    }
    int getInt(String clef, String[] ensemble, int[] codes) {
                    int ret;
        // Upper-casing makes the match ignore case; a missing key throws NullPointerException
        // here.
        String que = getProperty(clef).toUpperCase();
        for (ret = 0;
             ret < ensemble.length && !que.equals(ensemble[ret]);
             ret++);

        // A value outside the list also throws NullPointerException, so callers can treat missing
        // and unknown values alike.
        if (ret >= ensemble.length || !que.equals(ensemble[ret]))
            throw new NullPointerException("<not found>");

        return codes[ret];
    }
}
