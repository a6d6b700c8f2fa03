package rp

import fr.taltanix.apps.maitre.result.details.views.DrawResultDetailsActivity
import fr.taltanix.apps.maitre.result.list.views.DrawResultsFragment
import fr.taltanix.apps.maitre.result.more.views.DrawResultsHistoryActivity

/**
 * Member injection for the draw result screens: the results list, a draw's details and the
 * results history. Factory.create() takes no arguments.
 */
interface ResultsComponent {

    fun inject(drawResultsFragment: DrawResultsFragment)

    fun inject(drawResultDetailsActivity: DrawResultDetailsActivity)

    fun inject(drawResultsHistoryActivity: DrawResultsHistoryActivity)

    interface Factory {
        fun create(): ResultsComponent
    }
}
