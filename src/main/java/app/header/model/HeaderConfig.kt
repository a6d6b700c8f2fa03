package app.header.model

import androidx.compose.ui.graphics.Color
import app.banner.LeftActionModel

/**
 * What a title header is drawn with: the background of its bar and its left (back) action.
 */
data class HeaderConfig(
    val viewBackgroundColor: Color,
    val leftAction: LeftActionModel,
)
