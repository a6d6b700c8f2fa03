package video

import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/**
 * The media3 calls of the video item under their short names; each hands on to the library.
 */
internal fun ExoPlayer.v(listener: Player.Listener) = addListener(listener)

internal fun ExoPlayer.c(): MediaItem? = currentMediaItem

internal fun MediaSource.Factory.b(mediaItem: MediaItem): MediaSource = createMediaSource(mediaItem)

internal fun ExoPlayer.t(mediaSource: MediaSource) = setMediaSource(mediaSource)

internal fun ExoPlayer.e(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

internal fun ExoPlayer.m(textureView: TextureView) = setVideoTextureView(textureView)
