package favorisres;

import res.R;

/**
 * String ids of the simulated favourites list under the names the callers use.
 */
public final class FavorisStrings {

    private FavorisStrings() {
    }

    /** Label of a section header, above the title of the simulated draw. */
    public static final int dateSectionLabel = R.string.simulation_favorite_date_section;
}
