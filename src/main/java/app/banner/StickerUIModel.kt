/*
 * Sticker label with text and its themed background and text colors.
 */
package app.banner

import app.theme2.ThemedColor

data class StickerUIModel(
    val text: LocalizedText,
    val backgroundColor: ThemedColor,
    val textColor: ThemedColor,
)
