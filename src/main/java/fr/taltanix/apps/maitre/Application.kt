/*
 * Starts the app by building a fixed release BuildConfig, creating the Dagger graph from it,
 * injecting itself and planting a Timber tree, all before the base class's onCreate runs. In
 * release builds it also sets FLAG_SECURE on four activity types. It hands Coil an image loader
 * from a field that must be set beforehand. Through AppProvider it inherits ComponentProvider's
 * getters, all of which read appComponent.
 */
package fr.taltanix.apps.maitre

import android.app.Activity
import android.view.WindowManager
import app.config.AppEnvironment
import app.di.AppModule
import app.util5.ensureTrailingSlash
import buildconfig.BuildConfig
import buildconfig.Config
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.taltanix.account.jalrotra.activity.JalroTraActivity
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import fr.taltanix.apps.maitre.ticket.ralsavia.detail.view.RalsaViaDetailActivity
import fr.taltanix.apps.maitre.ui.activities.AccountActivity
import fr.taltanix.tech.core.android.utils.ProductionTree
import coil.ImageLoader
import coil.ImageLoaderFactory
import timber.log.Timber

class Application : MainApplication(), AppProvider, ImageLoaderFactory {
    /**
     * Built once per instance and returned by createStartupSettings on every call, so
     * AppEnvironment and the isRelease and isDebug checks all see the same settings.
     */
    private val config = BuildConfig(
        buildType = "release",
        rawVersionName = "25.9.1",
        appVersion = "25.9.1.20210",
        applicationId = "fr.taltanix.apps.fdj",
        secretKey = "c2c065fc4e9a0b78a7759205278f687eed64cd6c874ce8af54fd60f88777614f",
        debug = false,
        config = Config(
            // The system property app.server.url, when set, points the app at another server (the
            // loopback stand-in of stubs/server in runs and tests).
            hostUrl = (System.getProperty("app.server.url") ?: "https://www.games.example/").ensureTrailingSlash(),
            catalogVersion = "25.9",
            commonVersion = "2025.9.5"
        )
    )

    /**
     * newImageLoader() throws UninitializedPropertyAccessException if called before this is assigned.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreate; reading it earlier, including through any ComponentProvider getter,
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var appComponent: AppComponent

    companion object {}
    
    override fun createStartupSettings() = config

    /**
     * Order matters here: the graph is created and injected and logging is planted before
     * super.onCreate, so MainApplication's onCreate already finds appComponent set and a Timber
     * tree in place.
     */
    override fun onCreate() {
        appComponent = DaggerAppComponent.factory().create(
            coreModule = AppModule(
                application = this
            ),
            coreDomainModule = AppEnvironment(
                buildConfig = createStartupSettings(),
                application = this
            )
        )
        appComponent.injectApplication(this)
        setupLogging()

        super.onCreate()

    }

    override fun logActivityCreated(activity: Activity) {
        super.logActivityCreated(activity)
        // Only when isRelease is true do the four listed activity types get FLAG_SECURE in both
        // value and mask, which blocks screenshots of their windows; other activities are left
        // untouched.
        if (createStartupSettings().isRelease) {
            if (activity is AuthActivity || activity is AccountActivity || activity is JalroTraActivity || activity is RalsaViaDetailActivity) {
                Timber.tag("Application")
                    .v("onActivityCreated %s, apply flag secure to avoid screen capture", activity)
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }

    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    /**
     * Runs once from onCreate; Timber keeps every planted tree, so a second call would log each
     * message twice.
     */
    private fun setupLogging() {
        if (createStartupSettings().isDebug) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(ProductionTree(FirebaseCrashlytics.getInstance()))
        }
    }
}
