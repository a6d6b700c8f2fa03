package app.carousel.mapper

import android.graphics.Color
import fr.taltanix.appfdj.common.models.core.KNGameStickerModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.Sticker

fun KNGameStickerModelProtocol.toSticker() = Sticker(
    label = gameStickerLabel,
    backgroundColor = gameStickerBackgroundColor.let { color ->
        try {
            // An unparseable color leaves backgroundColor null instead of failing the whole
            // sticker.
            Color.parseColor(color)
        } catch (e: Throwable) {
            rw0.a_2.a.x("Sticker").v(e, "Cannot parse color '%s'", color)
            null
        }
    },
)
