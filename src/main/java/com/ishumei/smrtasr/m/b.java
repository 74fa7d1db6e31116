/*
 * Holds a public string field that starts as an asterisk and returns it from d().
 */
package com.ishumei.smrtasr.m;

public class b extends e_2  implements a_2{

      public String b = "*";

      @Override
      public String d() {
            return b;
      }

}
