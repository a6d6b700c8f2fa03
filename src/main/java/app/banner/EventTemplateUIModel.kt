/*
 * Bundles an event banner's size, background media and type, optional countdown and button text,
 * theme colors, and an optional video player.
 */
package app.banner

import app.player.VideoPlayer
import app.theme2.ThemedColor

data class EventTemplateUIModel(
    val size: BannerSize,
    val backgroundUrl: String?,
    val countdownTimer: TimeCellsUIModel?,
    val buttonText: TextUIModel?,
    val messageColor: ThemedColor,
    val buttonBackgroundColor: ThemedColor,
    val buttonTextColor: ThemedColor,
    val backgroundType: MediaType,
    val placeHolderColor: ThemedColor,
    val videoPlayer: VideoPlayer? = null,
)
