package app.bav

import app.banner.ImageSource
import app.banner.LocalizedText
import domain.Bav

/**
 * One BAV card: its game image, title and subtitle, whether it can be opened, and the BAV it
 * shows.
 */
data class BavUiModel(
    val isEnabled: Boolean,
    val image: ImageSource,
    val title: LocalizedText,
    val subtitle: LocalizedText,
    val ticket: Bav,
)
