package app.ext2

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.theme2.LotteryGames
import app.theme2.ThemedColor

/**
 * The when has no else, so a new RenroVan fails to compile until it is mapped here. Palette
 * names differ from game names, so keep this table in step with getGameThemePair.
 */
fun RenroVan.getGameTheme(): ThemedColor {
    return when (this) {
        RenroVan.LOTO -> LotteryGames.pairGame.colors.primary
        RenroVan.GRAND_LOTO -> LotteryGames.grandLoto.colors.primary
        RenroVan.SUPER_LOTO -> LotteryGames.superLoto.colors.primary
        RenroVan.EURODREAMS -> LotteryGames.instantGame.colors.primary
        RenroVan.EUROMILLIONS -> LotteryGames.quickGame.colors.primary
        RenroVan.KENO -> LotteryGames.scratchGame.colors.primary
        RenroVan.AMIGO -> LotteryGames.classicLoto.colors.primary
        RenroVan.CRESCENDO -> LotteryGames.dailyGame.colors.primary
    }
}

/**
 * The game's theme colour under the name the count down mapper uses; same as getGameTheme().
 */
@get:JvmName("gameThemeColor")
val RenroVan.gameTheme: ThemedColor
    get() = getGameTheme()

/**
 * The first value is the primary color and the second is the secondary. KENO uses
 * scratchBonusRanges here but scratchGame in getGameTheme.
 */
fun RenroVan.getGameThemePair(): Pair<ThemedColor, ThemedColor> =
    when (this) {
        RenroVan.LOTO -> Pair(
            LotteryGames.pairRanges.primary, LotteryGames.pairRanges.secondary
        )

        RenroVan.GRAND_LOTO -> Pair(
            LotteryGames.grandLotoRanges.primary, LotteryGames.grandLotoRanges.secondary
        )

        RenroVan.SUPER_LOTO -> Pair(
            LotteryGames.superLotoRanges.primary, LotteryGames.superLotoRanges.secondary
        )

        RenroVan.EURODREAMS -> Pair(
            LotteryGames.instantRanges.primary, LotteryGames.instantRanges.secondary
        )

        RenroVan.EUROMILLIONS -> Pair(
            LotteryGames.quickRanges.primary, LotteryGames.quickRanges.secondary
        )

        RenroVan.KENO -> Pair(
            LotteryGames.scratchBonusRanges.primary, LotteryGames.scratchBonusRanges.secondary
        )

        RenroVan.AMIGO -> Pair(
            LotteryGames.classicLotoRanges.primary, LotteryGames.classicLotoRanges.secondary
        )

        RenroVan.CRESCENDO -> Pair(
            LotteryGames.dailyRanges.primary, LotteryGames.dailyRanges.secondary
        )
    }
