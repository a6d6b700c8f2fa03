/*
 * Styles the status bar of every subclass for light or dark mode, in onCreate and again on
 * configuration changes, and offers a helper that opens a URL through WebViewNavigator.
 */
package app.ui.activity

import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import app.navigation2.BaseActivity as CoreActivity
import app.navigation2.WebViewNavigator
import bet.R

abstract class BaseActivity : CoreActivity() {
    /**
     * Applique le style adapté au mode (clair / sombre).
     */
    private fun applyStatusBarStyle() = resources.configuration.uiMode.and(UI_MODE_NIGHT_MASK).let { uiMode ->
        val isLightMode = uiMode == UI_MODE_NIGHT_NO

        window.run {
            statusBarColor = getColor(R.color.status_bar)

            // The bar gets a light appearance only when the night bits equal UI_MODE_NIGHT_NO, so
            // an undefined night mode is styled as dark.
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isLightMode
        }
    }

    protected fun openUrl(url: String) = startActivity(
        WebViewNavigator
            .createUrlActivity(this, url)
            .toIntent()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle()
    }

    /**
     * Reapplying here keeps the bar in step when a night-mode change reaches the activity without
     * recreating it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStatusBarStyle()
    }
}
