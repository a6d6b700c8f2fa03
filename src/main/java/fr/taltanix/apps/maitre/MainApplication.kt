/*
 * Sets process-wide defaults and wires app-wide lifecycle hooks for a base Application whose
 * subclasses supply the startup settings. onCreate installs a cookie handler, stops early in a
 * ProcessPhoenix restart process, and otherwise sets locale and time zone, shortcuts, notification
 * channels and crash reporting before registering observers. The foreground observer records when
 * the app leaves the foreground. On return after more than five minutes it starts a restart
 * intent. The activity callbacks forward resume and pause to the tracking provider. isEnabled
 * stays false until refresh() is called.
 */
package fr.taltanix.apps.maitre

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import buildconfig.BuildConfig
import com.batch.android.BatchActivityLifecycleHelper
import com.jakewharton.processphoenix.ProcessPhoenix
import di.CoreComponentProvider
import fr.taltanix.tech.core.tracking.TrackingProvider
import java.util.Locale
import java.util.TimeZone
import logging.AppLogger
import platform.NotificationManagerHelper
import platform.ShortcutManagerHelper
import app.splash.SplashIntents
import startup.CrashlyticsInitializer
import app.common.state.Refreshable

abstract class MainApplication : android.app.Application(), CoreComponentProvider, Refreshable {

  /**
   * Stays false until refresh(), so isEnabled reports false for every caller before then.
   */
  private var ready = false
  private lateinit var trackingProvider: TrackingProvider
  /**
   * Set when the instance is built, so the first ON_START after launch measures from process start
   * and normally does not count as expired.
   */
  private var lastPausedTime = System.currentTimeMillis()
  private var inBackground = true

  override val isEnabled: Boolean
    get() = ready

  override fun onCreate() {
    super.onCreate()

    // Installed before the Phoenix check, so the restart process gets it too; a null store makes
    // CookieManager keep cookies in memory only.
    java.net.CookieHandler.setDefault(
      java.net.CookieManager(
        /* store = */ null,
        /* policy = */ java.net.CookiePolicy.ACCEPT_ALL,
      ),
    )

    // A Phoenix restart process skips the rest of startup, leaving trackingProvider unset and no
    // callbacks registered.
    if (ProcessPhoenix.isPhoenixProcess(this)) return

    val settings = createStartupSettings()

    if (!settings.isRelease) {
      AppContextHelper.checkContext(this)
    }

    this.applyLocaleAndTimeZone()

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    // Must be assigned before the callbacks below are registered, because they read this lateinit
    // field on every resume and pause.
    trackingProvider = this.coreComponent().trackingProvider()

    // App shortcuts need API 25 and notification channels need API 26, so each setup runs only on
    // those versions.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
      ShortcutManagerHelper.setupShortcuts(this)
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      NotificationManagerHelper.setupNotificationChannels(this)
    }

    CrashlyticsInitializer.init(this)

    this.registerForegroundObserver()

    this.registerActivityLifecycleCallbacks(this.lifecycleCallbacks)
    this.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
  }

  override fun refresh() {
    ready = true
  }

  private val lifecycleCallbacks = object : ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
      AppLogger.withTag("MainApplication").d("onActivityResumed %s", activity)
      trackingProvider.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
      AppLogger.withTag("MainApplication").d("onActivityPaused %s", activity)
      trackingProvider.onActivityPaused(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      this@MainApplication.logActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
  }

  private fun registerForegroundObserver() {
    this.coreComponent().lifecycleOwner().addObserver(object : LifecycleEventObserver {
      private fun onEnterBackground() {
        AppLogger.withTag("MainApplication").d("Enter in background")
        inBackground = true
        lastPausedTime = System.currentTimeMillis()
      }

      private fun onEnterForeground() {
        AppLogger.withTag("MainApplication").d("Enter in foreground")
        inBackground = false
        // Example: ON_STOP stores lastPausedTime, and ON_START 360000 ms later gives 360000 >
        // 300000, which triggers the restart; at exactly 300000 ms it does not.
        if (checkSessionExpired()) {
          AppLogger.withTag("MainApplication").w("catalog outdated")
          startActivity(SplashIntents.createRestartIntent(this@MainApplication))
        }
        // Runs on every return to the foreground, whether or not the session expired.
        trackingProvider.refreshAdvertisingInfo()
      }

      // Only ON_START and ON_STOP of the core lifecycle owner are handled; all other events are
      // ignored.
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
          onEnterForeground()
        } else if (event == Lifecycle.Event.ON_STOP) {
          onEnterBackground()
        }
      }
    })
  }

  // True once the app has been in background for more than five minutes.
  private fun checkSessionExpired(): Boolean =
    System.currentTimeMillis() - lastPausedTime > 5 * 60 * 1000

  private fun applyLocaleAndTimeZone() {
    Locale.setDefault(Locale.FRENCH)
    TimeZone.setDefault(this.coreComponent().timeZone())
  }

  /**
   * Overridable hook called from onActivityCreated for every activity.
   */
  protected open fun logActivityCreated(activity: Activity) {
    AppLogger.withTag("MainApplication").d("onActivityCreated %s", activity)
  }

  /**
   * Only isRelease is read here, to run the context check in non-release builds.
   */
  protected abstract fun createStartupSettings(): BuildConfig

  companion object
}
