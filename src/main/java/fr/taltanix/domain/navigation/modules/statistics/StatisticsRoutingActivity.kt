package fr.taltanix.domain.navigation.modules.statistics

import android.os.Bundle
import app.navigation2.BaseActivity
import wb0.NavigationComponentProvider
import javax.inject.Inject
import statistics.StatisticsLauncher
import statistics.StatisticsRoutingViewModel

/**
 * This [StatisticsRoutingActivity] is used to launch user's statistics.
 * It opens the dashboard when [StatisticsRoutingViewModel.isDashboardEnabled] is true,
 * otherwise the legacy statistics screen.
 */
class StatisticsRoutingActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: StatisticsRoutingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }

        // get the statistics component from the application and inject this activity
        ((applicationContext as NavigationComponentProvider))
            .getNavigationComponent()
            .inject(this)

        // viewModel is injected before this call, so it is ready for the check below.
        super.onCreate(savedInstanceState)

        // The target screen is chosen again on each fresh launch.
        if (viewModel.isDashboardEnabled()) {
            startActivity(
                StatisticsLauncher.dashboard(this)
                    .build()
            )
        } else {
            startActivity(
                StatisticsLauncher.legacy(this)
                    .build()
            )
        }

        // Finishing right away keeps this routing screen off the back stack.
        finish()
    }
}
