/*
 * While this activity is in front, brightness is whatever BrightnessController.resetBrightness
 * sets. onResume saves the current level before that call, and onPause puts the saved level back.
 */
package fr.taltanix.apps.maitre.myspace.views

import app.ui.common.BrightnessController
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity

class MaxBrightnessWebViewActivity : WebViewActivity() {

    companion object

    /** Brightness to restore when the screen is left */
    private var brightness: Float = 1f

    override fun onPause() {
        BrightnessController.setBrightness(this, brightness)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        brightness = BrightnessController.getBrightness(this)
        BrightnessController.resetBrightness(this)
    }
}
