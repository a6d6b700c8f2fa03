/*
 * Converts a game sticker model into a Sticker by parsing its color string with Android's Color
 * parser; an unparseable color is logged and leaves the background color null.
 */
package app.carousel.mapper

import android.graphics.Color
import fr.taltanix.appfdj.common.models.core.KNGameStickerModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.Sticker
import timber.log.Timber

fun KNGameStickerModelProtocol.toSticker() = Sticker(
    label = gameStickerLabel,
    backgroundColor = gameStickerBackgroundColor.let { color ->
        try {
            Color.parseColor(color)
        } catch (e: Throwable) {
            Timber.tag("Sticker").w(e, "Cannot parse color '%s'", color)
            null
        }
    },
)
