package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Animation ids of the routing transitions under the names the callers use.
 */
public final class AnimationResources {

    private AnimationResources() {
    }

    /** Enter animation of a game presentation opened from a link. */
    public static final int enter = R.anim.enter;
}
