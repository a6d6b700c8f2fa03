/*
 * Converts a main draw game type into the related enums used by the betting, catalog, draw and
 * analytics models. KENO and KENO_2025 both become the single KENO value in every total mapping,
 * so those results cannot be mapped back to a unique source. The raffle and draw-type conversions
 * are partial: only the four loto-family games and EUROMILLIONS map, and every other game yields
 * null.
 */
package draw.type.mapping

import app.betting.model.GameType
import app.betting.model.GameType2
import fr.taltanix.domain.draw.common.model.AddonDrawGameType
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import analytics2.LotteryGame as StatsType

fun MainDrawGameType.toRaffleType(): GameType2? {
    return when (this)
    {
        MainDrawGameType.LOTO -> GameType2.RAFFLE_LOTO
        MainDrawGameType.SUPER_LOTO -> GameType2.RAFFLE_SUPER_LOTO
        MainDrawGameType.GRAND_LOTO -> GameType2.RAFFLE_GRAND_LOTO
        MainDrawGameType.EURODREAMS -> GameType2.RAFFLE_EURODREAMS
        // EUROMILLIONS gets MY_MILLION here, not a RAFFLE_ value like the other mapped games.
        MainDrawGameType.EUROMILLIONS -> GameType2.MY_MILLION
        else -> null
    }
}

/**
 * No else branch, so adding a MainDrawGameType value makes this when fail to compile until the new
 * value is mapped here.
 */
fun MainDrawGameType.toGameType(): GameType2 =
    when (this)
    {
        MainDrawGameType.LOTO -> GameType2.LOTO
        MainDrawGameType.SUPER_LOTO -> GameType2.SUPER_LOTO
        MainDrawGameType.GRAND_LOTO -> GameType2.GRAND_LOTO
        MainDrawGameType.EURODREAMS -> GameType2.EURODREAMS
        MainDrawGameType.EUROMILLIONS -> GameType2.EUROMILLIONS
        MainDrawGameType.KENO -> GameType2.KENO
        MainDrawGameType.KENO_2025 -> GameType2.KENO
        MainDrawGameType.AMIGO -> GameType2.AMIGO
        MainDrawGameType.CRESCENDO -> GameType2.CRESCENDO
    }

fun MainDrawGameType.toCatalogType(): GameType =
    when (this)
    {
        MainDrawGameType.LOTO -> GameType.LOTO
        MainDrawGameType.SUPER_LOTO -> GameType.SUPER_LOTO
        MainDrawGameType.GRAND_LOTO -> GameType.GRAND_LOTO
        MainDrawGameType.EURODREAMS -> GameType.EURODREAMS
        MainDrawGameType.EUROMILLIONS -> GameType.EUROMILLIONS
        MainDrawGameType.KENO -> GameType.KENO
        MainDrawGameType.KENO_2025 -> GameType.KENO
        MainDrawGameType.AMIGO -> GameType.AMIGO
        MainDrawGameType.CRESCENDO -> GameType.CRESCENDO
    }

fun MainDrawGameType.toDrawGameType(): DrawGameType? {
    return when (this) {
        MainDrawGameType.LOTO -> MainDrawGameType.LOTO
        MainDrawGameType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
        MainDrawGameType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
        MainDrawGameType.EURODREAMS -> MainDrawGameType.EURODREAMS
        // Returns the add-on type for this case, so the result is a DrawGameType but not a
        // MainDrawGameType.
        MainDrawGameType.EUROMILLIONS -> AddonDrawGameType.MY_MILLION
        else -> null
    }
}

/**
 * The target is the analytics LotteryGame enum, imported under the alias StatsType.
 */
fun MainDrawGameType.toStatsType(): StatsType =
    when (this) {
        MainDrawGameType.LOTO -> StatsType.LOTO
        MainDrawGameType.SUPER_LOTO -> StatsType.SUPER_LOTO
        MainDrawGameType.GRAND_LOTO -> StatsType.GRAND_LOTO
        MainDrawGameType.EURODREAMS -> StatsType.EURODREAMS
        MainDrawGameType.EUROMILLIONS -> StatsType.EUROMILLIONS
        MainDrawGameType.KENO -> StatsType.KENO
        MainDrawGameType.KENO_2025 -> StatsType.KENO
        MainDrawGameType.AMIGO -> StatsType.AMIGO
        MainDrawGameType.CRESCENDO -> StatsType.CRESCENDO
    }
