/*
 * Single-field query result holding only a collar's name.
 */
package com.brasara.inventa.database.queryresult.useraccount;

public class CollarName {
   public String name;
}
