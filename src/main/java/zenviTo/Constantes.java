/*
 * Gathers the game's shared constants: version text, limits, layout sizes, file and folder names,
 * cursors, and the numeric codes returned by the properties readers. Classes implement the
 * interface to use these names without qualification. Interface fields are implicitly public,
 * static and final, so the entries written without final are constants too.
 */
package zenviTo;

import java.awt.Color;
import java.awt.Cursor;

public interface Constantes {

static String DEV             = ""
             ;
              static int     SCORE_MIN     = 10
             ;
              static String  VERSION = "v5.20"
                            ,COPYRIGHT = "(c) Jean Dupont"
                            ,EMAIL     = "";

static final int TAILLE_NB_MAX    = 10
                ,JOUEUR_NB_MAX    =  4
                ,DIFFICULTE_MAX   =  5
                ,LANGUAGE_MAX     =  6
                ;

static final double SCORE_REG_TAILLE1 = 10.
                   ,SCORE_REG_TAILLE2 =  0.3
                   ,SCORE_REG_DIFF    =  5.
                   ,SCORE_REG_SPE     =  2.
                   ,SCORE_REG_XY      = -1.
                   ,SCORE_FAV_DIFF    =  0.8
                   ,SCORE_FAV_TAILLE  =  0.1
                   ,SCORE_COEFF       = 30.
                   ;

static final int DIM_FENETRE_X = 300
                ,DIM_FENETRE_Y = 297
                ;

    final static int DIM_MESSAGE = 100;
    final static String SEP_MESSAGE = " -- ";

    final static int PLAYER_SPACE_H = 5
                    ,PLAYER_SPACE_V = 5
                    ,PLAYER_DIM_X   =100
                    ,PLAYER_DIM_Y   = 35
                    ,PLAYER_NAME_Y  = 11
                    ,PLAYER_SCORE_Y = 30
                    ,PLAYER_MARGIN  = 5
                    ,PLAYER_LIGHT   = 30;
    final static int GAME_MARGINH = 5
                    ,GAME_MARGINV = 5
                    ,GAME_SPACEINH= 5
                    ,GAME_SPACEINV= 5
                   ;
final static int
                 ECRAN_DELTA_X = 12
                ,ECRAN_DELTA_Y = -100
                ;

/**
 * BLINK_REPEAT and BLINK_TIME hold three entries each, the same count as the blink codes 0 to 2
 * returned by EMProperties.getBlink.
 */
static final int[] BLINK_REPEAT = {0,2,4};
static final int[] BLINK_TIME   = {0,300,600};
static final int BLINK_HIDE = 2;

static final int BUTTON_MARGIN = 20;
static final int PLAYER_SETUP_GRIDH=2,PLAYER_SETUP_GRIDV=2
                ,PLAYER_SETUP_LENGTH= 25
                ,PLAYLIST_LINE = 20
                ,BACK_LIGHT = 100
                ,MARGE_EXT = 10
                ,MARGE_INT = 5
                ;
/**
 * EnvEM puts REP_DEFAULT in front of default file names, so the OK sound is read from
 * Program/Default/OK.au relative to the program URL.
 */
static final String REP_DEFAULT = "Program/Default/"
                   ,REP_DEFAULT_APPLET = "Default/"
                   ,REP_DEFAULT_SET = "Felins_portraits"
                   ,FIC_PAGE_SCORE = "../Pages/SendScore.php";

static final String FIC_IMAGE_DOS  = "z_dos.gif"
                   ,FIC_IMAGE_BACK = "z_Background.jpg";
/**
 * EnvEM gives this colour to the shared background.
 */
static final Color FIC_IMAGE_BACK_COLOR = new Color(169,113,62);

/**
 * EMProperties reads FIC_INI_OFF when the IniFile applet parameter is missing or empty.
 */
static String FIC_INI_ON   = "EasyMEMOry.properties"
                             ,FIC_INI_OFF  = "EasyMEMOry.ini"
                             ;
static final String SON_OK_DEFAUT  = "OK.au"
                   ,SON_BAD_DEFAUT = "Bad.au"
                   ,SON_END_DEFAUT = "End.au"
                  ,HTML_VAR_SEP = "+"
                  ,PLANCHE_BUNDLE = "ListePlanches"
                  ;
static final String[] FIC_IMAGE_SUFFIXES = {".jpg",".gif"};
static final String   FIC_IMAGE_PREFIXE  = "z_"          ;
static final String AIDE_URL_BASE   = "Program/Help/"
                                     ,AIDE_URL_TARGET = "_blank";

 /**
  * Each two-letter code sits between dots, and LANG_DEFAULT is one of the listed codes.
  */
 static final String LANG_AVAILABLE = ".FR.US.NL.";
 static final String LANG_DEFAULT   = "US";

 static final Cursor cursorWait    = new Cursor(Cursor.WAIT_CURSOR)      ,
                     cursorDefault = new Cursor(Cursor.DEFAULT_CURSOR)   ,
                     cursorHand    = new Cursor(Cursor.HAND_CURSOR);


/**
 * These codes line up with the type names in DefaultProperties.getPlayerType, so NONE maps to 0
 * and TEACHER to 6.
 */
static int PLAYER_NO         = 0,
           PLAYER_HUMAN      = 1,
           PLAYER_EXPERT     = 2,
           PLAYER_STANDARD   = 3,
           PLAYER_BEGINNER   = 4,
           PLAYER_RANDOM     = 5,
           PLAYER_TEACHER    = 6;

/**
 * EMProperties.getBackground maps NONE, STANDARD and SET to these three codes.
 */
static int  BACK_NONE      = 0
           ,BACK_DEFAULT   = 1
           ,BACK_SET       = 2 ;

/**
 * EnvEM stores the default sounds under these keys; they are separate from the file names in
 * SON_OK_DEFAUT and its siblings.
 */
static final String SON_OK  = "OK"
                   ,SON_BAD = "BAD"
                   ,SON_END = "END"
                   ;

}
