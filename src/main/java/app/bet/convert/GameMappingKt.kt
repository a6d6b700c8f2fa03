/*
 * Extension functions on GameKind that build a localized draw title and translate the game kind
 * into the other game enums used by betting, draw, tracking and analytics code. Per-game number
 * rules also sit here. Every conversion is an exhaustive when expression, so adding a GameKind
 * entry fails to compile until each mapping handles it.
 */
package app.bet.convert

import android.content.Context
import app.betting.model.GameType
import app.game.model.GameKind
import app.tracking.bet.GameTypeConstants
import app.util.DateFormatPattern
import app.util.DateFormatter
import analytics2.LotteryGame
import lottery.draw.DrawTime
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime

/**
 * Keno titles put the session label before the day-month date, evening for EVENING and noon for
 * any other value including null; every other game gets the plain title with the same date format.
 */
fun GameKind.buildDrawTitle(context: Context, date: OffsetDateTime, drawTime: DrawTime?): String = when (this) {
    GameKind.KENO -> {
        val typeString = when (drawTime) {
            DrawTime.EVENING -> GameTypeConstants.EVENING_LABEL
            else -> GameTypeConstants.NOON_LABEL
        }
        val dateFormatter = DateFormatter()
        val dateString = dateFormatter.format(date, DateFormatPattern.DAY_MONTH)
        context.getString(GameTypeConstants.DRAW_TITLE_KENO, context.getString(typeString), dateString)
    }

    else -> {
        val dateFormatter = DateFormatter()
        val dateString = dateFormatter.format(date, DateFormatPattern.DAY_MONTH)
        context.getString(GameTypeConstants.DRAW_TITLE, dateString)
    }
}

/**
 * Only Loto, EuroMillions and Keno return true; Super and Grand Loto return false even though they
 * share Loto's number rules below.
 */
fun GameKind.hasOption(): Boolean = listOf(GameKind.LOTO, GameKind.EUML, GameKind.KENO).contains(this)

/**
 * Returns the per-game number range, e.g. 49 for the whole Loto family and 70 for Keno; CRESCENDO
 * throws instead of returning.
 */
fun GameKind.getNumberRange(): Int = when (this) {
    GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> 49
    GameKind.EUML -> 50
    GameKind.EDMS -> 40
    GameKind.KENO -> 70
    GameKind.AMIGO -> 28
    GameKind.CRESCENDO -> throw Exception("WIP")
}

/**
 * Keno and Amigo give null rather than a count; CRESCENDO throws, as in getNumberRange.
 */
fun GameKind.getBonusCount(): Int? = when (this) {
    GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> 10
    GameKind.EUML -> 12
    GameKind.EDMS -> 5
    GameKind.KENO, GameKind.AMIGO -> null
    GameKind.CRESCENDO -> throw Exception("WIP")
}

fun GameKind.toRenroVan(): RenroVan = when (this) {
    GameKind.LOTO -> RenroVan.LOTO
    GameKind.EUML -> RenroVan.EUROMILLIONS
    GameKind.EDMS -> RenroVan.EURODREAMS
    GameKind.KENO -> RenroVan.KENO
    GameKind.SUPER_LOTO -> RenroVan.SUPER_LOTO
    GameKind.GRAND_LOTO -> RenroVan.GRAND_LOTO
    GameKind.AMIGO -> RenroVan.AMIGO
    GameKind.CRESCENDO -> RenroVan.CRESCENDO
}

fun GameKind.toGameType(): GameType {
    return when (this) {
        GameKind.LOTO -> GameType.LOTO
        GameKind.EUML -> GameType.EUROMILLIONS
        GameKind.EDMS -> GameType.EURODREAMS
        GameKind.KENO -> GameType.KENO
        GameKind.SUPER_LOTO -> GameType.SUPER_LOTO
        GameKind.GRAND_LOTO -> GameType.GRAND_LOTO
        GameKind.AMIGO -> GameType.AMIGO
        GameKind.CRESCENDO -> GameType.CRESCENDO
    }
}

// Super and Grand Loto fold into LOTO
fun GameKind.toCompactGameType(): GameType = when (this) {
    GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> GameType.LOTO
    GameKind.EUML -> GameType.EUROMILLIONS
    GameKind.EDMS -> GameType.EURODREAMS
    GameKind.KENO -> GameType.KENO
    GameKind.AMIGO -> GameType.AMIGO
    GameKind.CRESCENDO -> GameType.CRESCENDO
}

/**
 * Reverse of toDrawGameType for each kind; KENO maps back to MainDrawGameType.KENO and never to
 * KENO_2025.
 */
fun GameKind.toMainDrawGameType(): MainDrawGameType {
    return when (this) {
        GameKind.LOTO -> MainDrawGameType.LOTO
        GameKind.EUML -> MainDrawGameType.EUROMILLIONS
        GameKind.EDMS -> MainDrawGameType.EURODREAMS
        GameKind.KENO -> MainDrawGameType.KENO
        GameKind.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
        GameKind.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
        GameKind.AMIGO -> MainDrawGameType.AMIGO
        GameKind.CRESCENDO -> MainDrawGameType.CRESCENDO
    }
}

fun GameKind.toLotteryGame(): LotteryGame = when (this) {
    GameKind.LOTO -> LotteryGame.LOTO
    GameKind.EUML -> LotteryGame.EUROMILLIONS
    GameKind.EDMS -> LotteryGame.EURODREAMS
    GameKind.KENO -> LotteryGame.KENO
    GameKind.SUPER_LOTO -> LotteryGame.SUPER_LOTO
    GameKind.GRAND_LOTO -> LotteryGame.GRAND_LOTO
    GameKind.AMIGO -> LotteryGame.AMIGO
    GameKind.CRESCENDO -> LotteryGame.CRESCENDO
}
