/*
 * Declares navigation for the statistics feature, with one method per screen, each taking an
 * activity of that screen's type. A nested Factory creates navigator instances.
 */
package statistics.navigation2

import fr.taltanix.statistics.details.ui.MivaTorActivity
import fr.taltanix.statistics.home.ui.StatisticsHomeActivity
import fr.taltanix.statistics.home.ui.StatisticsInterestActivity

interface StatisticsNavigator {

    fun showDetails(activity: MivaTorActivity)
    fun showInterest(activity: StatisticsInterestActivity)
    fun showHome(activity: StatisticsHomeActivity)

    interface Factory {
        fun create(): StatisticsNavigator
    }

}
