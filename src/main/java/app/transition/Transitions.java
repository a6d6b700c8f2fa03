package app.transition;

import res.R;

/**
 * Animation ids of the screen transitions under the names the callers use.
 */
public final class Transitions {

    private Transitions() {
    }

    /** Entry animation of a screen opened over the current one. */
    public static final int ENTER = R.anim.enter_transition;
}
