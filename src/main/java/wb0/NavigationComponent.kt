package wb0

import fr.taltanix.domain.navigation.modules.lobby.DaldeRelRoutingActivity
import fr.taltanix.domain.navigation.modules.postregistration.PostRegistrationRoutingActivity
import fr.taltanix.domain.navigation.modules.statistics.StatisticsRoutingActivity

/**
 * Member injection for the routing activities of the post-registration, game sheet and statistics
 * modules. Factory.create() takes no arguments.
 */
interface NavigationComponent {

    fun inject(postRegistrationRoutingActivity: PostRegistrationRoutingActivity)

    fun inject(daldeRelRoutingActivity: DaldeRelRoutingActivity)

    fun inject(statisticsRoutingActivity: StatisticsRoutingActivity)

    interface Factory {
        fun create(): NavigationComponent
    }
}
