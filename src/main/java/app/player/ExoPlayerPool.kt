/*
 * Keeps one muted, auto-playing, looping ExoPlayer per uuid. Players are built on first request
 * and released together.
 */
package app.player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The name the screens use for the pool of banner video players.
 */
typealias ExoPlayerPool = ExoPlayerPoolImpl

class ExoPlayerPoolImpl(private val context: Context) {
    private val players = mutableMapOf<String, ExoPlayer>()

    private fun buildPlayer() = ExoPlayer.Builder(context).build().apply {
        volume = 0f
        playWhenReady = true
        repeatMode = Player.REPEAT_MODE_ONE
    }

    /**
     * A repeated uuid returns the same player, keeping its playback state.
     */
    fun getOrCreatePlayer(uuid: String): ExoPlayer = players[uuid] ?: buildPlayer().also {
        players[uuid] = it
    }

    /**
     * The map is cleared afterwards, so a later request builds a fresh player rather than
     * returning a released one.
     */
    fun releaseAll() {
        players.values.forEach { it.release() }
        players.clear()
    }
}
