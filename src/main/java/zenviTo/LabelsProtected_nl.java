/*
 * Supplies the Dutch texts for the same ZSYS_ keys: the site link and the four notice lines
 * written by BoiteAbout.
 */
package zenviTo;

import java.util.ListResourceBundle;

public final class LabelsProtected_nl extends ListResourceBundle {
        public static final Object[][] contents = {

        {"ZSYS_SiteURL"          , "http://memo-games.example/"}
       ,{"ZSYS_CopyrightLine1"   ,"Easy MEMO is freeware. Dit betekent dat je het gratis kan kopiëren en verspreiden. De auteur"}
       ,{"ZSYS_CopyrightLine2"   ,"(Jean Dupont) behoudt alle eigendomsrechten. Hij is de enige die veranderingen aan het spel mag aanbrengen."}
       ,{"ZSYS_CopyrightLine3"   ,"Voor commercieel gebruik of toepassing voor online spelen op een site, gelieve de auteur te contacteren."}
       ,{"ZSYS_CopyrightLine4"   ,"EasyMEMOyPro is a shareware and is protected by international copyright law."}
          };


          /**
           * ListResourceBundle builds its key lookup from the shared array returned here, and the
           * _nl suffix lets ResourceBundle choose this class for Dutch locales.
           */
          public Object[][] getContents() {
              return contents;
          }
   }
