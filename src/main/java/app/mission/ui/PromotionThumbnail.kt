/*
 * A promotion thumbnail is either a logo string or an Int icon, and each variant must supply a
 * background color through the abstract property.
 */
package app.mission.ui

import app.theme2.ThemedColor

sealed class PromotionThumbnail {
    abstract val backgroundColor: ThemedColor

    data class Image(
        override val backgroundColor: ThemedColor,
        val logo: String
    ) : PromotionThumbnail()

    data class Icon(
        override val backgroundColor: ThemedColor,
        val icon: Int
    ) : PromotionThumbnail()
}
