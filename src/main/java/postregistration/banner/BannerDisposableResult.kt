/*
 * Ends a Compose DisposableEffect by calling releaseAll on the given ExoPlayerPool.
 */
package postregistration.banner

import androidx.compose.runtime.DisposableEffectResult
import app.player.ExoPlayerPool

internal class BannerDisposableResult(private val banner: ExoPlayerPool) : DisposableEffectResult {
    override fun dispose() = banner.releaseAll()
}
