/*
 * Holds dimension resource ids as int constants: one given as a literal and three copied from
 * R.dimen in the same package.
 */
package ui.resources;

public final class DimenIds {
  public static final int dimenId = 2131099704;

  public static final int offset_1 = R.dimen.offset_1;

  public static final int profitOffset = R.dimen.profitOffset;

  public static final int arcHeight = R.dimen.arc_height;
}
