package h90

import fr.taltanix.domain.navigation.modules.result.DrawResultDetailRoutingActivity

/**
 * Member injection for the routing activity that opens a draw result's details. Factory.create()
 * takes no arguments.
 */
interface DrawResultComponent {

    fun inject(drawResultDetailRoutingActivity: DrawResultDetailRoutingActivity)

    interface Factory {
        fun create(): DrawResultComponent
    }
}
