/*
 * Callback for game type, slice and tile names that does nothing.
 */
package postregistration.banner

import banner2.GameType

internal object NoOpTrackingListener : (GameType, String, String) -> Unit {
    override fun invoke(gameType: GameType, sliceName: String, tileName: String) {}
}
