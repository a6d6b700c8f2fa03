package app.carousel.mapper

import app.theme.ThemeColors
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.CountDownModel

/**
 * The receiver is the countdown duration in milliseconds; label color defaults to the theme value.
 */
fun Long.simpleCountDown(
    labelColor: Int = ThemeColors.DEFAULT_LABEL_COLOR,
): CountDownModel = CountDownModel.Simple(
    timeMillis = this,
    labelTextColor = labelColor,
)

/**
 * Closable countdowns show closedLabel once the close date passes.
 */
fun KNGameCountDownModelProtocol.closableCountDown(
    labelColor: Int = ThemeColors.DEFAULT_LABEL_COLOR,
): CountDownModel = CountDownModel.Closable(
    closeTimeMillis = this.gameCountDownCloseDate,
    labelTextColor = labelColor,
    gradientColors = this.gameCountDownColor,
    closedLabel = this.gameCountDownCloseLabel,
)
