package app.badge;

import fr.taltanix.apps.fdj.R;

/**
 * Drawables shown between the classic and the special numbers of a grid, under the names the
 * callers use.
 */
public final class Badges {

    private Badges() {
    }

    public static final int lotoBadge = R.drawable.ball_loto_separator;

    public static final int edmsBadge = R.drawable.ball_eurodreams_separator;
}
