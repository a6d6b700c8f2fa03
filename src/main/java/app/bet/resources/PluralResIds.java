package app.bet.resources;

import res.R;

/**
 * Plural ids of the bet recap texts under the names the callers use.
 */
public final class PluralResIds {

    private PluralResIds() {
    }

    /** Codes of a regular bet. */
    public static final int codes = R.plurals.betres_codes;

    /** Codes of a JalvaRel bet. */
    public static final int codesJalvaRel = R.plurals.betres_codes_jalva_rel;

    /** Exceptional codes of a JalvaRel bet. */
    public static final int exceptionalCodesJalvaRel = R.plurals.betres_exceptional_codes_jalva_rel;

    /** Draws the codes take part in. */
    public static final int draws = R.plurals.betres_draws;
}
