package fr.taltanix.apps.maitre.ralbevo.view

import android.os.Bundle
import errors.ErrorType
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

    override val logTag: String
        get() = "BingoGameActivity"

    override val errorChapters: Array<String>
        get() = ErrorType.WEBAPP_ERROR.chapters("bingo")

    override val isSecureMode: Boolean
        get() = true

    /**
     * Injection runs first, so the injected fields are already set even when the bug explanation
     * screen ends onCreate early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as GameListenerProvider).listener.showBingoGame(this)
        // When this returns true, onCreate returns before super.onCreate, so the WebView setup and
        // the LOBBY_BINGO tracking event are both skipped.
        if (handleBugExplanationScreen(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        trackers.batchTracker.track(TrackingEvent.LOBBY_BINGO)
    }

    override fun onShare() {
        webViewContainer.makeTimedSnackbar(getString(GameStringIds.snackbarMessage)).X()
    }
}
