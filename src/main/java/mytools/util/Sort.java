/*
 * Sorts strings in place, in ascending order and ignoring case, with a selection sort. The
 * Enumeration and AWT List forms first gather their items into an array and sort that; the List
 * form then replaces its items in the new order.
 */
package mytools.util;

import java.awt.List;
import java.util.Enumeration;
import java.util.Vector;

public abstract class Sort {

   public static void sort(List list) {
                    String[] temp = list.getItems();

       sort(temp);
       list.removeAll();
       for (int i=0;i<temp.length;i++) list.add(temp[i]);
   }

   public static String[] sort(Enumeration enumeration) {
                          Vector temp = new Vector();

       while (enumeration.hasMoreElements()) temp.addElement(enumeration.nextElement());
       String[] ret = new String[temp.size()];
       // copyInto throws ArrayStoreException unless every element is a String.
       temp.copyInto(ret);

       return sort(ret);
   }

   public static String[] sort(String[] liste) {
                          int min;
                       String temp;

       for(int i=0;i<liste.length;i++) {
           min=i;
           for (int j=i+1;j<liste.length;j++)
                if (liste[min].toUpperCase().compareTo(liste[j].toUpperCase())>0) min = j;
                // This swap sits outside the inner loop despite its indentation, so it runs once
                // per pass and moves the smallest remaining item to i: {b, A, c} becomes {A, b,
                // c}.
                if (min!=i) {temp = liste[i]; liste[i] = liste[min]; liste[min] = temp;}
       }
       return liste;
   }
}
