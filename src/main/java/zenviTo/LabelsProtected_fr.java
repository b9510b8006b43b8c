/*
 * Supplies the French texts for the site link and the four notice lines, under the ZSYS_ keys
 * named in BoiteAbout.paint.
 */
package zenviTo;

import java.util.ListResourceBundle;

public final class LabelsProtected_fr extends ListResourceBundle {
        public static final Object[][] contents = {

        {"ZSYS_SiteURL"          , "http://memo-games.example/FR/"}
       ,{"ZSYS_CopyrightLine1"   ,"Easy MEMO est un Freeware, c'est à dire un logiciel que vous pouvez utiliser et diffuser gratuitement"}
       ,{"ZSYS_CopyrightLine2"   ,"à vos amis. Il reste la propriété intellectuelle de l'auteur et ne peut donc être modifié que par celui-ci."}
       ,{"ZSYS_CopyrightLine3"   ,"Pour toute utilisation commerciale ou 'en ligne' sur un autre site, merci de contacter l'auteur."}
       ,{"ZSYS_CopyrightLine4"   ,"Easy MEMO Pro est un shareware protégé par le droit international."}
          };

          /**
           * ResourceBundle picks this class for French locales by its _fr suffix and builds its
           * key lookup from the array returned here.
           */
          public Object[][] getContents() {
              return contents;
          }
   }
