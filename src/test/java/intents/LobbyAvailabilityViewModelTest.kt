/*
 * Checks that the lobby availability view model opens only when GlobalFrontDaldeRel is on, read
 * through the catalog module's feature-toggle data source. Each test builds its view model with
 * gate(), which writes the debug expert switch and the chosen flags to shared preferences, then
 * joins local and remote toggle sources into the catalog data source that the gate asks. Because
 * prefs keeps the instance from the last gate() call, a test can change a flag after building the
 * view model and see isAvailable() follow it.
 */
package intents

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import api.catalog.datasource.FeatureToggleLocalDataSource
import api.catalog.datasource.FeatureToggleRemoteDataSource
import app.betting.model.FeatureFlag2
import buildconfig.BuildConfig
import buildconfig.Config
import catalog.config.CatalogModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.FlaggingGate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LobbyAvailabilityViewModelTest {

    /**
     * A plain Application, as the Robolectric config sets it, so gate() can cast it to
     * Application.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Debug build settings passed to every CatalogModule provider that gate() calls.
     */
    private val buildConfig = BuildConfig(
        rawVersionName = "25.9.1", appVersion = "25.9.1.20210", applicationId = "fr.taltanix.apps.fdj",
        buildType = "debug", debug = true, secretKey = "",
        config = Config(hostUrl = "http://127.0.0.1/", catalogVersion = "25.9", commonVersion = "2025.9.5"),
    )

    /**
     * Set by each gate() call and kept, so a test can rewrite a flag in the same preferences the
     * view model reads.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * The lobby gate as the app component joins it: the catalog's "front DaldeRel" flag read from
     * the RemoteConfig of [CatalogModule], here answered by the tester's switches (debug expert mode).
     */
    private fun gate(vararg enabled: FeatureFlag2): LobbyAvailabilityViewModel {
        // Initialized only when no app exists yet, since registering the default FirebaseApp a
        // second time in one process is refused.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build(),
            )
        }
        prefs = CatalogModule.provideSharedPreferences(context as Application)
        // Cleared first so flags from an earlier gate() call do not carry over. The expert switch
        // and one true entry per given flag key are then written, and commit() stores them
        // synchronously before the sources read them.
        prefs.edit().clear().putBoolean("isDebugExpertEnabled", true).apply {
            enabled.forEach { putBoolean(it.key, true) }
        }.commit()
        val local = FeatureToggleLocalDataSource(prefs)
        // Any fallback to this lambda fails the test at once, so a passing test shows that every
        // flag value came from prefs.
        val remote = FeatureToggleRemoteDataSource(CatalogModule.provideRemoteConfig(buildConfig), buildConfig) {
            error("the debug expert mode never reads the remote flags")
        }
        val remoteConfig = CatalogModule.provideCatalogDataSource(remote, local, buildConfig)
        // The getter asks the data source on each read, so isAvailable() sees later preference
        // changes instead of a value fixed when the view model is built.
        return LobbyAvailabilityViewModel(object : FlaggingGate {
            override val isEnabled: Boolean get() = remoteConfig.isEnabled(FeatureFlag2.GlobalFlag.GlobalFrontDaldeRel)
        })
    }

    @Test
    fun newGameSheetOnlyWhenItsOwnFlagIsOn() {
        assertTrue(gate(FeatureFlag2.GlobalFlag.GlobalFrontDaldeRel).isAvailable())
        // Other flags on do not open the new sheet.
        assertFalse(gate(FeatureFlag2.GlobalFlag.GlobalEuml, FeatureFlag2.GlobalFlag.GlobalNewSimulator).isAvailable())
    }

    @Test
    fun flagSwitchedOffIsSeenByTheSameViewModel() {
        val viewModel = gate(FeatureFlag2.GlobalFlag.GlobalFrontDaldeRel)
        assertTrue(viewModel.isAvailable())
        // commit() is synchronous, so the very next isAvailable() already reads false without
        // waiting.
        prefs.edit().putBoolean(FeatureFlag2.GlobalFlag.GlobalFrontDaldeRel.key, false).commit()
        assertFalse(viewModel.isAvailable())
    }
}
