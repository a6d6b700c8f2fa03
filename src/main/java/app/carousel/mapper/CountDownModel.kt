/*
 * Builds carousel countdown models, and the label color falls back to the theme's default label
 * color when the caller passes none.
 */
package app.carousel.mapper

import app.theme.ThemeColors
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.CountDownModel

fun Long.simpleCountDown(
    labelColor: Int = ThemeColors.DEFAULT_LABEL_COLOR,
): CountDownModel = CountDownModel.Simple(
    closeDate = this,
    labelColor = labelColor,
)

/**
 * Copies the close date, hex color string and close label from the model into a Closable
 * countdown.
 */
fun KNGameCountDownModelProtocol.closableCountDown(
    labelColor: Int = ThemeColors.DEFAULT_LABEL_COLOR,
): CountDownModel = CountDownModel.Closable(
    closeDate = this.gameCountDownCloseDate,
    labelColor = labelColor,
    labelColorHex = this.gameCountDownColor,
    closeLabel = this.gameCountDownCloseLabel,
)
