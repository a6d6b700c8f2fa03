/*
 * Opens the Bingo game in the shared WebView screen, in secure mode and with its own error
 * tracking segments. onCreate first notifies the app-level game listener, then stops if
 * redirectIfCatalogNotReady reports a redirect. It records the lobby event only after the parent
 * setup; onShare just shows a timed snackbar.
 */
package fr.taltanix.apps.maitre.ralbevo.view

import android.os.Bundle
import analytics2.AnalyticsScreen
import app.ext.makeTimedSnackbar
import app.game.listener.GameListenerProvider
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import game.GameStringIds
import javax.inject.Inject
import app.tracking5.TrackingEvent
import app.viewmodel4.MapViewModelFactory

/**
 * Activity holding the Bingo game WebView.
 */
class BingoGameActivity : WebViewActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun getLogTag(): String = "BingoGameActivity"

    override fun errorTrackingChapters(): Array<String> =
        AnalyticsScreen.WEBAPP_ERROR.getSegmentsForPage("bingo")

    override fun isSecureMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as GameListenerProvider).listener.showBingoGame(this)
        // Returning before super.onCreate skips both the parent setup and the tracking event.
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        trackers.batch.trackEnumEvent(TrackingEvent.LOBBY_BINGO)
    }

    override fun onShare() {
        webViewContainer.makeTimedSnackbar(getString(GameStringIds.snackbarMessage)).show()
    }
}
