/*
 * Holds three resource ids as int literal constants.
 */
package ui.resources;

public final class TitleIds {
  public static final int titleId = 2131165941;

  public static final int subtitleId = 2131165942;

  public static final int iconId = 2131166142;
}
