/*
 * Shows a video from a shared player in Compose and fades the view in once playback has started. A
 * listener sets a remembered flag when the player reports it is playing, and that flag controls
 * AnimatedVisibility. A LaunchedEffect keyed on videoUrl either loads and prepares a new source or
 * resumes the item already loaded. The AndroidView update block maps lifecycle events to pause or
 * play, and leaving composition pauses the player. Nothing is composed unless videoPlayer is an
 * ExoPlayer.
 */
package video

import android.view.TextureView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.common.MediaItem as MediaEntry
import androidx.media3.common.Player as VideoPlayer

@Composable
fun VideoItemComponent(
    lifecycle: Lifecycle.Event,
    videoUrl: String,
    videoPlayer: VideoPlayer?,
    mediaSourceFactory: MediaSource.Factory
) {
    val context = LocalContext.current
    val view = TextureView(context)

    // Once set to true by the listener, this flag is never reset, so the view stays shown after
    // later pauses.
    val isVideoPlaying = remember { mutableStateOf(false) }
    // Set only when resuming an item that was already loaded, which removes the fade-in.
    val isPlaying = remember { mutableStateOf(false) }

    (videoPlayer as? ExoPlayer)?.apply {
        // Keyed on the player, so the listener is added once and removed when it leaves composition.
        DisposableEffect(this) {
            val listener = object : VideoPlayer.Listener {
                override fun onIsPlayingChanged(isPlayingParam: Boolean) {
                    // Only the change to playing is recorded; a change to not playing is ignored.
                    if (isPlayingParam) {
                        isVideoPlaying.value = true
                    }
                }
            }
            addListener(listener)
            onDispose { removeListener(listener) }
        }

        LaunchedEffect(key1 = videoUrl) {
            // When currentMediaItem is null a source is built from videoUrl and prepared; otherwise the player
            // is resumed and isPlaying skips the fade.
            if (currentMediaItem == null) {
                val source = mediaSourceFactory.createMediaSource(MediaEntry.fromUri(videoUrl))
                setMediaSource(source)
                prepare()
            } else {
                play()
                playWhenReady = true
                isPlaying.value = true
            }
        }

        // Keyed on Unit, so this runs once per entry into composition; its dispose stops the
        // shared player when the item leaves.
        DisposableEffect(Unit) {
            onDispose {
                pause()
                playWhenReady = false
            }
        }
        AnimatedVisibility(visible = isVideoPlaying.value,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = if (isPlaying.value) {
                        // For example, an item that is resumed has isPlaying true and appears at
                        // once, while a new load fades in over 600 ms.
                        0
                    } else {
                        600
                    },
                )
            )
        ) {
            // factory ties the player's video output to the TextureView, and update applies the
            // current lifecycle event.
            AndroidView(
                factory = {
                    setVideoTextureView(view)
                    view
                },
                modifier = Modifier.fillMaxWidth(),
                update = {
                    when (lifecycle) {
                        Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                            pause()
                            playWhenReady = false
                        }

                        Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                            play()
                            playWhenReady = true
                        }

                        else -> {
                            /* NO-OP */
                        }
                    }
                }
            )
        }
    }
}
