/*
 * Declares one navigation call for each simulation screen, each receiving an activity of that
 * screen's type, plus a Factory whose create method supplies an implementation.
 */
package simulation.navigation

import fr.taltanix.simulation.creation.ui.SimulationCreationActivity
import fr.taltanix.simulation.creation.ui.SimulationAlbeVexActivity
import fr.taltanix.simulation.detail.ui.SimulationDetailActivity
import fr.taltanix.simulation.list.ui.SimulationFavoriteListActivity

interface SimulationNavigator {

    fun openCreation(activity: SimulationCreationActivity)

    fun openFavoriteList(activity: SimulationFavoriteListActivity)

    fun openDetail(activity: SimulationDetailActivity)

    fun openAlbeVex(activity: SimulationAlbeVexActivity)

    interface Factory {

        fun create(): SimulationNavigator
    }
}
