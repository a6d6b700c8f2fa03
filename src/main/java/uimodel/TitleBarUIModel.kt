package uimodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.banner.TextUIModel

/**
 * A title bar: the icon that leads back, its description for accessibility, and the title shown
 * beside it (none when null).
 */
data class TitleBarUIModel(
    val title: TextUIModel?,
    @DrawableRes val iconRes: Int,
    @StringRes val iconDescriptionRes: Int,
)
