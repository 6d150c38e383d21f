/*
 * Holds a styleable attribute array containing a single resource id.
 */
package quaneDex;

public final class StyleableAttrsExtra {

  public static final int[] attrIds=new int[]{2130969086};
}
