package grid.mapping

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import app.grid.ball.BallStyle
import app.grid.ball.CellKind
import app.grid.ball.NumberRowStyle
import theme.BallColors
import theme.BallDrawables

/** Returns primary ball style for game type. */
fun KNGameTypeEnum.getPrimaryStyle() = when (this) {
    // Only LOTO gets its own classic ball drawable. Every other game falls back to the default
    // circle.
    KNGameTypeEnum.LOTO -> BallStyle.Classic(BallDrawables.lotoBall)
    else -> getDefaultStyle()
}

/** Returns primary color resource for game type. */
fun KNGameTypeEnum.getPrimaryColorRes() = when (this) {
    KNGameTypeEnum.LOTO -> BallColors.result
    else -> BallColors.base
}

/** Returns secondary color resource for game type. */
fun KNGameTypeEnum.getSecondaryColorRes() = when (this) {
    KNGameTypeEnum.AMIGO -> BallColors.amigo
    else -> BallColors.base
}

/** Default classic ball style. */
fun KNGameTypeEnum.getDefaultStyle() = BallStyle.Classic(BallDrawables.circleBall)

/**
 * Returns complete visual style configuration for the grid.
 *
 * Combines all style elements (ball styles, colors, badges, labels) into a single configuration
 * object based on this grid style and [gameType].
 *
 * Each grid style variant defines:
 * - Ball appearance (circle, star, petal)
 * - Background and text colors
 * - Separator visibility
 *
 * @return Configured [NumberRowStyle]
 * @see NumberRowStyle
 */
fun CellKind.createGridStyle(gameType: KNGameTypeEnum) = when (this) {
    // BET is the only style built with getBadgeStyle, so it alone shows a separator for
    // EURODREAMS. The other styles use getAltBadgeStyle, which covers only the LOTO family.
    CellKind.BET -> NumberRowStyle(
        classicBall = gameType.getDefaultStyle(),
        classicBackgroundTint = BallColors.betBackground,
        classicTextColor = BallColors.betText,
        separator = gameType.getBadgeStyle(),
        specialBall = gameType.getLabelStyle(),
        specialBackgroundTint = BallColors.betSpecialBackground,
        specialTextColor = BallColors.betSpecialText
    )

    CellKind.BET_MULTIPLE -> NumberRowStyle(
        classicBall = gameType.getDefaultStyle(),
        classicBackgroundTint = BallColors.base,
        classicTextColor = BallColors.betText,
        separator = gameType.getAltBadgeStyle(),
        specialBall = gameType.getLabelStyle(),
        specialBackgroundTint = BallColors.specialBackground,
        specialTextColor = BallColors.betSpecialText
    )

    CellKind.RESULT_DARK -> NumberRowStyle(
        classicBall = gameType.getDefaultStyle(),
        classicBackgroundTint = BallColors.result,
        classicTextColor = BallColors.base,
        separator = gameType.getAltBadgeStyle(),
        specialBall = gameType.getLabelStyle(),
        specialBackgroundTint = BallColors.specialBackground,
        specialTextColor = BallColors.result
    )

    // Only RESULT_LIGHT varies its classic tint by game: AMIGO gets the amigo color and every
    // other game gets the base color.
    CellKind.RESULT_LIGHT -> NumberRowStyle(
        classicBall = gameType.getDefaultStyle(),
        classicBackgroundTint = gameType.getSecondaryColorRes(),
        classicTextColor = BallColors.result,
        separator = gameType.getAltBadgeStyle(),
        specialBall = gameType.getLabelStyle(),
        specialBackgroundTint = BallColors.specialBackground,
        specialTextColor = BallColors.result
    )

    // Unlike the other styles, the classic tint is 0 rather than a BallColors value. The classic
    // ball and text color both depend on the game type.
    CellKind.RESULT_ADDITIONAL -> NumberRowStyle(
        classicBall = gameType.getPrimaryStyle(),
        classicBackgroundTint = 0,
        classicTextColor = gameType.getPrimaryColorRes(),
        separator = gameType.getAltBadgeStyle(),
        specialBall = gameType.getLabelStyle(),
        specialBackgroundTint = BallColors.specialBackground,
        specialTextColor = BallColors.result
    )

    // Rejected grids use the rejected color as background for both classic and special balls.
    CellKind.RESULT_REJECTED -> NumberRowStyle(
        classicBall = gameType.getDefaultStyle(),
        classicBackgroundTint = BallColors.rejected,
        classicTextColor = BallColors.base,
        separator = gameType.getAltBadgeStyle(),
        specialBall = gameType.getLabelStyle(),
        specialBackgroundTint = BallColors.rejected,
        specialTextColor = BallColors.specialBackground
    )
}

/**
 * Returns the primary badge ball style for the specified game type.
 *
 * @return null if no separator is needed.
 */
fun KNGameTypeEnum.getBadgeStyle(): BallStyle.Separator? = when (this) {
    // The three LOTO variants share one separator drawable.
    KNGameTypeEnum.LOTO_NOEL,
    KNGameTypeEnum.SUPER_LOTO,
    KNGameTypeEnum.LOTO -> BallStyle.Separator(BallDrawables.lotoSeparator)

    KNGameTypeEnum.EURODREAMS -> BallStyle.Separator(BallDrawables.eurodreamsSeparator)

    // Null is the default value.
    else -> null
}

/**
 * Returns the secondary badge ball style for the specified game type.
 *
 * Only the LOTO family (LOTO, LOTO_NOEL, SUPER_LOTO) gets a separator here.
 *
 * @return Badge ball style or null if not applicable to game type
 */
fun KNGameTypeEnum.getAltBadgeStyle(): BallStyle.Separator? = when (this) {
    KNGameTypeEnum.LOTO_NOEL,
    KNGameTypeEnum.SUPER_LOTO,
    KNGameTypeEnum.LOTO -> BallStyle.Separator(BallDrawables.lotoSeparator)

    else -> null
}

/**
 * Returns [BallStyle.SpecialBall] (for labels) for the specified game type.
 *
 * @see BallStyle.SpecialBall
 */
fun KNGameTypeEnum.getLabelStyle(): BallStyle.SpecialBall = when (this) {
    // Every game gets a special ball style, never null. Games other than these two get a plain
    // circle.
    KNGameTypeEnum.EUROMILLIONS -> BallStyle.SpecialBall.Star(BallDrawables.starBall)
    KNGameTypeEnum.EURODREAMS -> BallStyle.SpecialBall.Petal(BallDrawables.petalBall)
    else -> BallStyle.SpecialBall.Circle(BallDrawables.circleBall)
}
