/*
 * Builds the statistics router from the same catalog providers the app uses, but with flags read
 * from shared preferences. Debug expert mode is switched on there, and the key of each flag passed
 * in is set to true. The lambda handed to the remote source throws if it is called. Each test
 * builds a fresh router and asks isDashboardEnabled, which is true when one game has both its
 * global flag and its statistics flag on.
 */
package statistics

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.catalog.datasource.FeatureToggleLocalDataSource
import api.catalog.datasource.FeatureToggleRemoteDataSource
import app.betting.model.FeatureFlag2
import app.feature.IsGameEnabledUseCase
import buildconfig.BuildConfig
import buildconfig.Config
import catalog.config.CatalogModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Plain Robolectric runner with a bare Application, so none of the app's own start-up runs and
 * Firebase has to be set up by hand in router().
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class StatisticsRoutingViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val buildConfig = BuildConfig(
        rawVersionName = "25.9.1", appVersion = "25.9.1.20210", applicationId = "fr.taltanix.apps.fdj",
        buildType = "debug", debug = true, secretKey = "",
        config = Config(hostUrl = "http://127.0.0.1/", catalogVersion = "25.9", commonVersion = "2025.9.5"),
    )

    /** The router as the program builds it, flags read from the tester's switches (debug expert mode). */
    private fun router(vararg enabled: FeatureFlag2): StatisticsRoutingViewModel {
        // The default FirebaseApp is created only once per process, because a second default app
        // with the same name would be refused when a later test calls router().
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build(),
            )
        }
        // clear() drops the flags a previous router() call wrote, so each router sees only the
        // flags passed to it.
        val prefs = CatalogModule.provideSharedPreferences(context as Application)
        // The flags are added on the same editor, and commit writes them synchronously, before the
        // data sources below read them.
        prefs.edit().clear().putBoolean("isDebugExpertEnabled", true).apply {
            enabled.forEach { putBoolean(it.key, true) }
        }.commit()
        val local = FeatureToggleLocalDataSource(prefs)
        val remote = FeatureToggleRemoteDataSource(CatalogModule.provideRemoteConfig(buildConfig), buildConfig) {
            error("the debug expert mode never reads the remote flags")
        }
        // The local source is shared by both the catalog source and the local catalog source, so
        // both read the same switches.
        val remoteConfig = CatalogModule.provideCatalogDataSource(remote, local, buildConfig)
        val isGameEnabled = IsGameEnabledUseCase(remoteConfig, CatalogModule.provideLocalCatalogSource(local))
        return StatisticsRoutingViewModel(IsStatisticsForGameEnabledUseCase(remoteConfig, isGameEnabled))
    }

    @Test
    fun dashboardOpensWhenAnEnabledGameHasItsStatisticsOn() {
        assertTrue(router(FeatureFlag2.GlobalFlag.GlobalEuml, FeatureFlag2.EuromillionsFlag.EuromillionsStatistics).isDashboardEnabled())
    }

    /**
     * Both flags are on, yet they belong to different games, so the result shows that the check
     * pairs them per game rather than counting them.
     */
    @Test
    fun legacyScreenOpensWhenNoGameQualifies() {
        // Statistics flag on but the game itself off, and the reverse: neither counts.
        assertFalse(router(FeatureFlag2.LotoFlag.LotoStatistics, FeatureFlag2.GlobalFlag.GlobalEurodreams).isDashboardEnabled())
    }
}
