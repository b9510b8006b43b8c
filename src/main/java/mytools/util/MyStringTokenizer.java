/*
 * Splits a string on a whole delimiter string, one token per call, and keeps empty tokens: "a,,b"
 * split on "," gives a, then an empty token, then b.
 */
package mytools.util;

public class MyStringTokenizer{
 private String str,
                delim;
 private int begin,
             end;
  public MyStringTokenizer(String str, String delim){
      this.str   = str;
      this.delim = delim;
      this.begin = 0;
      this.end   = -1;
  }
  public String nextToken(){
     begin = end + 1;
     end   = str.indexOf(delim,begin);
     if(end==-1){
       end=str.length();
     }
     // After the last token, end equals the length, so a further call starts past the end and
     // returns an empty string instead of throwing.
     if(begin > end) return "";

     return str.substring(begin,end);
  }
  public boolean hasMoreToken() {
     // This is true before the first call even for an empty string, since end starts at -1.
     if (end==str.length())  return false;
     return true;
   }


    public int nextTokenInt() {
        return Integer.parseInt(this.nextToken());
    }

    public int nextTokenInt(int def) {
                        int ret;
      try {ret = Integer.parseInt(this.nextToken());}
      catch (NumberFormatException e) {ret = def;}

      return ret;
    }
}
