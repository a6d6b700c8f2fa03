/*
 * Picks a fixed scale multiplier for a banner from its BannerSize and from whether the window
 * width class is Compact.
 */
package app.ext2

import app.banner.BannerSize
import app.banner.WindowSize
import app.banner.WindowSizeClass

internal fun BannerSize.getScaleFactor(windowSize: WindowSize): Float {
    // ウィンドウ幅とバナーサイズに応じた倍率を返す
    val isCompact = (windowSize.width == WindowSizeClass.Compact)
    return when {
        isCompact && this == BannerSize.NORMAL -> {
            1.128f
        }

        isCompact && this == BannerSize.BIG -> {
            0.867f
        }

        !isCompact && this == BannerSize.NORMAL -> {
            2.63F
        }

        !isCompact && (this == BannerSize.BIG) -> {
            2.31f
        }

        else -> {
            // Any other BannerSize gets 1.0, whatever the window width.
            1.0f
        }
    }
}
