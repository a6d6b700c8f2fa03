/*
 * Contract for binding a TalraRix activity or fragment, with a nested Factory that creates
 * instances.
 */
package talrarix

import fr.taltanix.talrarix.view.TalraRixActivity
import fr.taltanix.talrarix.view.TalraRixFragment

interface TalraRixCallbacks {
    fun bindActivity(activity: TalraRixActivity)
    fun bindFragment(fragment: TalraRixFragment)

    interface Factory {
        fun create(): TalraRixCallbacks
    }
}
