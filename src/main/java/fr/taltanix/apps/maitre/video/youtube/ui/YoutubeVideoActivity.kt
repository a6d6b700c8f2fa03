/*
 * Plays one YouTube video and keeps the play time and video id across recreation. onCreate reads
 * both from the saved state, or else from the launching intent, and then passes the API key and
 * this activity as listener to the player view. When the player is initialised, it is kept and
 * given the id: b also receives the stored time when the player was restored, while c receives
 * only the id. If initialisation fails, the video opens in a web view activity and this activity
 * finishes. onDestroy releases the player.
 */
package fr.taltanix.apps.maitre.video.youtube.ui

import android.os.Bundle
import app.navigation2.WebViewNavigator
import app.video.R
import app.video.databinding.ActivityYoutubeVideoBinding
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubePlayer
import logging.AppLogger
import navigation2.startModule
import youtube.InitializationResult

class YoutubeVideoActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    private lateinit var videoId: String
    private var player: YouTubePlayer? = null
    private var currentPlayTime = 0

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        this.player = player

        if (wasRestored) {
            player.b(videoId, currentPlayTime)
        } else {
            player.c(videoId)
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, reason: InitializationResult?) {
        AppLogger
                .tag("YoutubeVideoActivity")
                .warn("Cannot play youtube video %s", reason?.name ?: "NULL")

        // Fall back to the embedded player in a web view
        val url = String.format(YOUTUBE_WEBVIEW_URL, videoId)
        // The URL is YOUTUBE_WEBVIEW_URL with videoId substituted for %s.
        startModule(this, WebViewNavigator.createUrlActivity(this, url))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved bundle takes priority over the intent. An id missing from both makes
        // requireNotNull throw, and a missing time defaults to 0.
        val extras = savedInstanceState ?: intent?.extras ?: Bundle()
        currentPlayTime = extras.getInt("fr.taltanix.apps.maitre.video.youtube.EXTRA_CURRENT_PLAY_TIME", 0)
        videoId = requireNotNull(extras.getString("fr.taltanix.apps.maitre.video.youtube.ui.EXTRA_VIDEO_ID"))

        super.onCreate(savedInstanceState)

        val binding = ActivityYoutubeVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.player.v(getString(R.string.youtube_api_key), this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The field is cleared before release, so nothing reaches the released player through it
        // afterwards.
        player?.let {
            player = null
            it.release()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        player?.let { player ->
            val currentTime = try {
                player.a()
            } catch (e: Throwable) {
                AppLogger.tag("YoutubeVideoActivity").error(e, "Failed to retrieve video's current play time")
                0
            }
            outState.putInt("fr.taltanix.apps.maitre.video.youtube.EXTRA_CURRENT_PLAY_TIME", currentTime)
        }
        // The id is always saved because a saved bundle replaces the intent as the source in
        // onCreate.
        outState.putString("fr.taltanix.apps.maitre.video.youtube.ui.EXTRA_VIDEO_ID", videoId)
    }

    companion object {
        const val YOUTUBE_WEBVIEW_URL = "https://www.youtube.com/embed/%s"
    }
}
