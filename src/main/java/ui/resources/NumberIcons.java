/*
 * Mirrors 16 R.drawable entries as static int constants. Four games each get four drawables: even
 * and odd, each in a plain and an Alt form. The values are fixed, and the class cannot be
 * instantiated.
 */
package ui.resources;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class NumberIcons {

    private NumberIcons() {
    }

    /**
     * The four euromillions fields differ only by Even or Odd and by an Alt suffix, and each
     * resolves to the drawable of the same snake_case name.
     */
    public static final int euromillionsEvenIndex = R.drawable.euromillions_even_index;

    public static final int euromillionsEvenIndexAlt = R.drawable.euromillions_even_index_alt;

    public static final int euromillionsOddIndex = R.drawable.euromillions_odd_index;

    public static final int euromillionsOddIndexAlt = R.drawable.euromillions_odd_index_alt;

    /**
     * The loto, lotoNoel and superLoto groups repeat the euromillions pattern, so a caller
     * choosing a drawable must combine game, parity and Alt.
     */
    public static final int lotoEvenIndex = R.drawable.loto_even_index;

    public static final int lotoEvenIndexAlt = R.drawable.loto_even_index_alt;

    public static final int lotoNoelEvenIndex = R.drawable.loto_noel_even_index;

    public static final int lotoNoelEvenIndexAlt = R.drawable.loto_noel_even_index_alt;

    public static final int lotoNoelOddIndex = R.drawable.loto_noel_odd_index;

    public static final int lotoNoelOddIndexAlt = R.drawable.loto_noel_odd_index_alt;

    public static final int lotoOddIndex = R.drawable.loto_odd_index;

    public static final int lotoOddIndexAlt = R.drawable.loto_odd_index_alt;

    public static final int superLotoEvenIndex = R.drawable.super_loto_even_index;

    public static final int superLotoEvenIndexAlt = R.drawable.super_loto_even_index_alt;

    public static final int superLotoOddIndex = R.drawable.super_loto_odd_index;

    public static final int superLotoOddIndexAlt = R.drawable.super_loto_odd_index_alt;
}
