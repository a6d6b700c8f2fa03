package app.game.ui

import ui.base.ViewModelActivity
import ui.base.ViewModelFragment

/**
 * Cible de navigation : une activité ou un fragment.
 */
sealed class NavigationTarget {
    /**
     * Wraps either an activity or a fragment; callers branch on the subtype.
     */
    class ActivityTarget(val activity: ViewModelActivity):NavigationTarget()
    class FragmentTarget(val fragment: ViewModelFragment):NavigationTarget()

}
