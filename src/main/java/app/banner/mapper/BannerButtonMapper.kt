/*
 * Turns a banner action into a button UI model with its text, route, text color and a light/dark
 * background color. The caller supplies the background defaults, so image and text banners can
 * reuse it with their own fallback pairs.
 */
package app.banner.mapper

import androidx.compose.ui.graphics.Color
import app.banner.BannerButtonUIModel
import app.ext2.parseColorOrDefault
import app.ext2.toTextColorValue
import app.theme2.GameColors
import app.theme2.ThemedColor
import banner2.BannerAction

class BannerButtonMapper {
    fun toButtonModel(
        action: BannerAction,
        defaultBackgroundLightColor: Color,
        defaultBackgroundDarkColor: Color
    ): BannerButtonUIModel {
        // Both background variants parse the same action value and differ only in the default
        // passed. The text color uses one fixed default.
        return BannerButtonUIModel(
            buttonText = action.value.toTextColorValue(),
            action = action.route,
            color = ThemedColor(action.textColor.parseColorOrDefault(GameColors.toneU2)),
            // light and dark variants of the same background color
            backgroundColor = ThemedColor(
                action.backgroundColor.parseColorOrDefault(defaultBackgroundLightColor),
                action.backgroundColor.parseColorOrDefault(defaultBackgroundDarkColor)
            ),
        )
    }
}
