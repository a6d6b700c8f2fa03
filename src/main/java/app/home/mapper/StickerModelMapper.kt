/*
 * Maps a domain sticker to its UI model. Its background color string is parsed once per theme,
 * with toneI2 as the dark default and toneQ0 as the light default.
 */
package app.home.mapper

import app.banner.StickerUIModel
import app.ext2.parseColorOrDefault
import app.ext2.toTextColorValue
import app.theme2.GameColors
import app.theme2.ThemedColor
import banner2.Sticker

class StickerModelMapper {

    fun mapSticker(
        sticker: Sticker
    ) : StickerUIModel = StickerUIModel(
        text = sticker.text.toTextColorValue(),
        backgroundColor = ThemedColor(
            dark = sticker.backgroundColor.parseColorOrDefault(GameColors.Instance.toneI2),
            light = sticker.backgroundColor.parseColorOrDefault(GameColors.Instance.toneQ0)
        ),
        textColor = ThemedColor(GameColors.Instance.toneC)
    )

}
