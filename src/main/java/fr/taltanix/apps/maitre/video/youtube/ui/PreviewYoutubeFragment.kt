/*
 * Shows a YouTube thumbnail for a video id taken from the fragment arguments, with a play button
 * that starts the activity built by YoutubeVideoModule.createVideoActivity for that id.
 * onViewCreated passes the API key and this fragment as listener to the preview view. On success
 * the loader is given the video id; on failure only a warning is logged.
 */
package fr.taltanix.apps.maitre.video.youtube.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.markers.ViewItemMarker
import app.video.youtube.YoutubeVideoModule
import app.video.R
import app.video.databinding.FragmentPreviewYoutubeBinding
import com.google.android.youtube.player.YouTubeThumbnailView
import logging.AppLogger
import navigation2.startModule
import youtube.InitializationResult
import youtube.ThumbnailLoader

@ViewItemMarker
class PreviewYoutubeFragment : Fragment(),
    YouTubeThumbnailView.OnInitializedListener {

    private lateinit var binding: FragmentPreviewYoutubeBinding

    /**
     * Read lazily, so missing arguments or a missing id throw IllegalArgumentException on first
     * use, for example on a click or thumbnail success, and not when the fragment is created.
     */
    private val videoId by lazy {
        arguments?.run {
            getString("fr.taltanix.apps.maitre.video.youtube.ui.EXTRA_VIDEO_ID")
        } ?: throw IllegalArgumentException("Uri must be set")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPreviewYoutubeBinding.inflate(inflater, container, false)
                .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.preview.e(getString(R.string.youtube_api_key), this)
        binding.playButton.setOnClickListener {
            startModule(YoutubeVideoModule.createVideoActivity(it.context, videoId))
        }
    }

    override fun onInitializationSuccess(provider: YouTubeThumbnailView, loader: ThumbnailLoader) {
        loader.setVideo(videoId)
    }

    override fun onInitializationFailure(provider: YouTubeThumbnailView, result: InitializationResult) {
        AppLogger.tag("VideoPreview").warn("Failed to load video preview: %s", result)
    }
}
