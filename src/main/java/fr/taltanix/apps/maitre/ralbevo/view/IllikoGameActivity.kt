/*
 * Runs the Illiko game full screen in the shared WebView screen: no toolbar, hidden system bars,
 * any orientation the user allows, and a header layout whose button closes the game. Both the back
 * key and that button ask for confirmation before finishing. The button is sized from an
 * Orientation preset, scaled by the ratio of the preset's screen width to the real width. That
 * size is applied once the view is measured and again on each configuration change. A failed
 * authentication resets the page's auth callbacks, hides the WebView and shows the auth error in
 * its place.
 */
package fr.taltanix.apps.maitre.ralbevo.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ui.databinding.HeaderBinding
import app.ui.common.DialogUtils
import app.ui.extensions.getDisplayMetrics
import app.ui.extensions.hideSystemBars
import app.game.listener.GameListenerProvider
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import game.GameStringIds
import ids.StringIds
import javax.inject.Inject
import app.ui.layout.Orientation
import app.viewmodel4.MapViewModelFactory
import timber.log.Timber

class IllikoGameActivity : WebViewActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Assigned only in inflateLayout; setupViews and onConfigurationChanged read it and throw if
     * it is still unset.
     */
    private lateinit var binding: HeaderBinding

    override fun getLogTag(): String = "IllikoGameActivity"

    override fun isSecureMode(): Boolean = true

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = HeaderBinding.inflate(inflater)

        return binding.root
    }

    override fun setupViews() {
        super.setupViews()

        // The first sizing reads the current orientation. Later rotations go through
        // onConfigurationChanged.
        val orientation = resources.configuration.orientation

        binding.button.apply {
            applyCloseButtonSize(this, orientation)

            setOnClickListener {
                showExitDialog()
            }
        }
    }

    /**
     * Back never finishes directly; it goes through the same confirmation as the close button.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes for the new orientation; Android calls this only when the activity handles the
        // change itself instead of being recreated.
        applyCloseButtonSize(binding.button, newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as GameListenerProvider).listener.showIllikoGame(this)

        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }

        super.onCreate(savedInstanceState)

        // Allows every orientation the user's rotation setting permits, so the button may need
        // resizing after the first layout.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        hideActionBar()
    }

    override fun onAuthResult(success: Boolean, data: Parcelable?) {
        super.onAuthResult(success, data)
        if (!success) {
            // On failure only: if the page defines resetAuthCallbacks, it is called with an empty
            // JSON object, then the error layer replaces the WebView.
            webViewInstance?.evaluateJavascript("javascript: if (window.fdjOffer && window.fdjOffer.resetAuthCallbacks) {\n" +
                    "    window.fdjOffer.resetAuthCallbacks('{}');\n" +
                    "}", null)

            webViewContainer.isVisible = false
            webViewErrorLayer.apply {
                setErrorText(StringIds.authError)
                showError()
            }
        }
    }

    private fun showExitDialog() {
        DialogUtils.createYesNoDialog(this,
            getString(GameStringIds.exitConfirmMessage),
            getString(StringIds.yes),
            getString(StringIds.no),
            { _, _ ->
                finish()
            },
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    private fun applyCloseButtonSize(button: View, orientation: Int) {
        val displayMetrics = getDisplayMetrics()
        try {
            val orientationInfo = Orientation.fromConfiguration(orientation)
            // A preset width of 1080 on a screen 540 pixels wide gives a ratio of 2, which halves
            // every preset size below.
            val ratio = orientationInfo.screenWidth / displayMetrics.widthPixels

            val listener = ButtonSizeListener(button, orientationInfo, ratio)

            // Each call adds a new listener, which removes itself after the first layout where the
            // button has a size.
            button.viewTreeObserver.addOnGlobalLayoutListener(listener)

        } catch (e: Exception) {
            // Any exception is only logged, and the button keeps its current size.
            Timber.tag(getLogTag()).i(e)
        }
    }

    private fun hideActionBar() {
        window.hideSystemBars()
        supportActionBar?.hide()
    }

    private class ButtonSizeListener(
        private val view: View,
        private val orientationInfo: Orientation,
        private val ratio: Float
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Waits for a layout pass where the view has a nonzero size; earlier passes report
            // zero.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {

                // Removed before the layout params change, because that change causes another
                // layout pass that would otherwise run this again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val buttonSize = (orientationInfo.buttonSize / ratio).toInt()

                // The button's parent must be a ConstraintLayout for this cast. Width, height and
                // both margins are the preset values divided by ratio and truncated.
                view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = buttonSize
                    height = buttonSize
                    topMargin = (orientationInfo.marginTop / ratio).toInt()
                    marginStart = (orientationInfo.marginStart / ratio).toInt()
                }
            }
        }
    }
}
