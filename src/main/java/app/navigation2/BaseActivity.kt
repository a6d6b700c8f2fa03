/*
 * Redirects to a restart intent when the application reports itself disabled, and sets orientation
 * to sensor landscape or sensor portrait on each start.
 */
package app.navigation2

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.splash.SplashIntents
import app.common.state.Refreshable

abstract class BaseActivity : FragmentActivity() {
  var sensorLandscape = false

  /**
   * The application must implement Refreshable or the cast throws; a true result means the
   * activity has been redirected and is finishing.
   */
  fun redirectToCatalogIfNeeded(savedInstanceState: Bundle?) =
    if (!(application as Refreshable).isEnabled) {
      super.onCreate(savedInstanceState)
      this.startActivity(SplashIntents.createRestartIntent(this))
      finish()
      true
    } else {
      false
    }

  override fun onStart() {
    super.onStart()
    requestedOrientation = if (sensorLandscape) {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
  }
}
