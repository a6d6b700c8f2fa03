package details;

import fr.taltanix.apps.fdj.R;

/**
 * Colours of the play button of the bet details, by details type.
 */
public final class DetailsStrings {

    private DetailsStrings() {
    }

    public static final int defaultLabel = R.color.details_label;

    public static final int jalvaRelLabel = R.color.jalva_rel_label;
}
