package bet;

/**
 * Plural ids of the bet help texts under the names the callers use.
 */
public final class BetPluralIds {

    private BetPluralIds() {
    }

    /** Number of codes, with the count as argument. */
    public static final int codesCount = R.plurals.betplural_codes_count;

    /** Number of exceptional EuroDreams draws, with the count as argument. */
    public static final int edms_exceptional_draw_count = R.plurals.betplural_edms_exceptional_draw_count;

    /** Exceptional EuroDreams draw description: count text, dates and gain as arguments 2 to 4. */
    public static final int edms_exceptional_draw_description = R.plurals.betplural_edms_exceptional_draw_description;

    /** Number of exceptional EuroMillions draws, with the count as argument. */
    public static final int euml_exceptional_draws = R.plurals.betplural_euml_exceptional_draws;
}
