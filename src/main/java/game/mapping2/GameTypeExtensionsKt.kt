/*
 * Per-game lookups that turn each GameType into what its screens need: number counts, pick shape,
 * theme colours, logo and title resources, and the matching constants of two other game enums.
 * Theme values are read from LotteryGames by calling that game's theme function on every access,
 * so nothing is cached here. Every mapping is a when with no else branch, so adding a GameType
 * constant stops compilation until each mapping is extended.
 */
package game.mapping2

import analytics2.LotteryGame
import app.banner.TextUIModel
import app.game.model.GameKind
import app.shape.ShapeType
import app.theme2.GameColors2
import app.theme2.LotteryGames
import app.resources.GameLabels
import lottery.statistics.GameType

val GameType.primaryBallColor: Int
    get() = when (this) {
        GameType.LOTO -> LotteryGames.lotoGameTheme().ball
        GameType.EURODREAMS -> LotteryGames.eurodreamsGameTheme().ball
        GameType.EUROMILLIONS -> LotteryGames.euromillionsGameTheme().ball
    }

/**
 * Count of main numbers in a pick; added to bonusCount it gives the full pick size, for example
 * EUROMILLIONS gives 5 + 2 = 7 values.
 */
val GameType.numberCount: Int
    get() = when (this) {
        GameType.LOTO, GameType.EUROMILLIONS -> 5
        GameType.EURODREAMS -> 6
    }

val GameType.bonusCount: Int
    get() = when (this) {
        GameType.LOTO, GameType.EURODREAMS -> 1
        GameType.EUROMILLIONS -> 2
    }

val GameType.gridGameType: GameKind
    get() = when (this) {
        GameType.LOTO -> GameKind.LOTO
        GameType.EURODREAMS -> GameKind.EDMS
        GameType.EUROMILLIONS -> GameKind.EUML
    }

val GameType.pickType: ShapeType
    get() = when (this) {
        GameType.LOTO -> ShapeType.Round
        GameType.EURODREAMS -> ShapeType.Petal
        GameType.EUROMILLIONS -> ShapeType.Star
    }

/**
 * Read from the theme's chanceBall, dreamBall or starBall field rather than ball, so it comes from
 * a different source than primaryBallColor.
 */
val GameType.maxValue: Int
    get() = when (this) {
        GameType.LOTO -> LotteryGames.lotoGameTheme().chanceBall
        GameType.EURODREAMS -> LotteryGames.eurodreamsGameTheme().dreamBall
        GameType.EUROMILLIONS -> LotteryGames.euromillionsGameTheme().starBall
    }

/**
 * Returns the theme's logo value.
 */
val GameType.labelResId: Int
    get() = when (this) {
        GameType.LOTO -> LotteryGames.lotoGameTheme().logo
        GameType.EURODREAMS -> LotteryGames.eurodreamsGameTheme().logo
        GameType.EUROMILLIONS -> LotteryGames.euromillionsGameTheme().logo
    }

val GameType.titleResource: TextUIModel.Res.FormattedRes
    get() = when (this) {
        GameType.LOTO -> TextUIModel.Res.FormattedRes(GameLabels.loto)
        GameType.EURODREAMS -> TextUIModel.Res.FormattedRes(GameLabels.eurodreams)
        GameType.EUROMILLIONS -> TextUIModel.Res.FormattedRes(GameLabels.euromillions)
    }

fun GameType.toLegacyGame(): app.betting.model.GameType = when (this) {
    GameType.LOTO -> app.betting.model.GameType.LOTO
    GameType.EURODREAMS -> app.betting.model.GameType.EURODREAMS
    GameType.EUROMILLIONS -> app.betting.model.GameType.EUROMILLIONS
}

val GameType.rulesProvider: GameColors2
    get() = when (this) {
        GameType.LOTO -> LotteryGames.lotoGameTheme().colors
        GameType.EURODREAMS -> LotteryGames.eurodreamsGameTheme().colors
        GameType.EUROMILLIONS -> LotteryGames.euromillionsGameTheme().colors
    }

fun GameType.toCategory(): LotteryGame = when (this) {
    GameType.LOTO -> LotteryGame.LOTO
    GameType.EURODREAMS -> LotteryGame.EURODREAMS
    GameType.EUROMILLIONS -> LotteryGame.EUROMILLIONS
}
