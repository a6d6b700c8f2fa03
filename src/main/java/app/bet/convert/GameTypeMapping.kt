/*
 * Maps each RenroVan game, and two Bet subtypes, onto the types and values other layers use:
 * config stakes, game identifiers, draw types, analytics enums, string resources, slugs and
 * display names. Most functions are whens with no else branch, so the compiler requires a branch
 * for every enum value. The functions that have an else branch throw a plain Exception for games
 * they do not handle, except raffleType, which returns null. The functions share no state and need
 * no call order.
 */
package app.bet.convert

import analytics2.LotteryGame
import android.content.Context
import app.betting.model.GameType
import app.betting.model.GameType2
import app.betting.model.GamesConfig
import app.tracking.bet.GameStringRes
import app.tracking.bet.GameTypeConstants
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * Only LOTO and EuroMillions bets yield a code; any other Bet subtype reaches the else branch and
 * throws, so callers must check the type first.
 */
fun Bet.betTypeCode(): Int = when (this) {
    is BetLoto<*> -> GameTypeConstants.LOTO
    is BetEuml<*> -> GameTypeConstants.EUROMILLIONS
    else -> throw Exception()
}

/**
 * Gives the game's unit option stake. Exhaustive over RenroVan, so adding a game type fails
 * compilation until it is mapped here.
 */
fun RenroVan.drawCount(games: GamesConfig): Long = when (this) {
    // The trailing toLong() applies to the whole when, so the chosen config value is converted
    // after the branch is picked.
    RenroVan.AMIGO -> games.amigo.unitOptionStake
    RenroVan.EURODREAMS -> games.eurodreams.unitOptionStake
    RenroVan.EUROMILLIONS -> games.euromillions.unitOptionStake
    RenroVan.GRAND_LOTO -> games.grandloto.unitOptionStake
    RenroVan.LOTO -> games.loto.unitOptionStake
    RenroVan.KENO -> games.keno.unitOptionStake
    RenroVan.SUPER_LOTO -> games.superloto.unitOptionStake
    RenroVan.CRESCENDO -> games.crescendo.unitOptionStake
}.toLong()

/**
 * Four games have a raffle counterpart; AMIGO, EURODREAMS, KENO and CRESCENDO fall into else and
 * return null, which callers must handle.
 */
fun RenroVan.raffleType(): GameType2? = when (this) {
    // EUROMILLIONS maps to MY_MILLION, the one entry without a RAFFLE_ prefix.
    RenroVan.EUROMILLIONS -> GameType2.MY_MILLION
    RenroVan.GRAND_LOTO -> GameType2.RAFFLE_GRAND_LOTO
    RenroVan.LOTO -> GameType2.RAFFLE_LOTO
    RenroVan.SUPER_LOTO -> GameType2.RAFFLE_SUPER_LOTO
    else -> null
}

fun RenroVan.gameId(): GameType = when (this) {
    RenroVan.AMIGO -> GameType.AMIGO
    RenroVan.EURODREAMS -> GameType.EURODREAMS
    RenroVan.EUROMILLIONS -> GameType.EUROMILLIONS
    RenroVan.GRAND_LOTO -> GameType.GRAND_LOTO
    RenroVan.LOTO -> GameType.LOTO
    RenroVan.KENO -> GameType.KENO
    RenroVan.SUPER_LOTO -> GameType.SUPER_LOTO
    RenroVan.CRESCENDO -> GameType.CRESCENDO
}

/**
 * Only AMIGO is handled, taking element 0 of its string array, so an empty array throws an index
 * exception; every other game throws Exception.
 */
@Throws(Exception::class)
fun RenroVan.primaryResourceName(context: Context): String = when (this) {
    RenroVan.AMIGO -> context.resources.getStringArray(GameStringRes.AMIGO_PRIMARY)[0]
    else -> throw Exception()
}

/**
 * AMIGO and KENO are handled, each reading element 0 of its own array; every other game throws.
 */
fun RenroVan.altResourceName(context: Context): String = when (this) {
    RenroVan.AMIGO -> context.resources.getStringArray(GameStringRes.AMIGO_ALT)[0]
    RenroVan.KENO -> context.resources.getStringArray(GameStringRes.KENO_ALT)[0]
    else -> throw Exception()
}

/**
 * KENO is the only game whose result depends on the flag: true gives KENO_2025, and false, the
 * default, gives KENO.
 */
fun RenroVan.mainDrawType(isKeno2025Enabled: Boolean = false): MainDrawGameType = when (this) {
    RenroVan.AMIGO -> MainDrawGameType.AMIGO
    RenroVan.EURODREAMS -> MainDrawGameType.EURODREAMS
    RenroVan.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
    RenroVan.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
    RenroVan.LOTO -> MainDrawGameType.LOTO
    RenroVan.KENO -> if (isKeno2025Enabled) MainDrawGameType.KENO_2025 else MainDrawGameType.KENO
    RenroVan.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
    RenroVan.CRESCENDO -> MainDrawGameType.CRESCENDO
}

/**
 * Slugs are lowercase with no separators, so GRAND_LOTO gives "grandloto", not "grand_loto".
 */
fun RenroVan.slug(): String = when (this) {
    RenroVan.AMIGO -> "amigo"
    RenroVan.EURODREAMS -> "eurodreams"
    RenroVan.EUROMILLIONS -> "euromillions"
    RenroVan.GRAND_LOTO -> "grandloto"
    RenroVan.LOTO -> "loto"
    RenroVan.KENO -> "keno"
    RenroVan.SUPER_LOTO -> "superloto"
    RenroVan.CRESCENDO -> "crescendo"
}

/**
 * Names are literal strings rather than Android resources, so they are not localized; three of
 * them carry the ® sign.
 */
fun RenroVan.displayName(): String = when (this) {
    RenroVan.AMIGO -> "Amigo"
    RenroVan.EURODREAMS -> "EuroDreams"
    RenroVan.EUROMILLIONS -> "EuroMillions - My Million"
    RenroVan.GRAND_LOTO -> "Grand Loto®"
    RenroVan.LOTO -> "Loto®"
    RenroVan.KENO -> "Keno"
    RenroVan.SUPER_LOTO -> "Super Loto®"
    RenroVan.CRESCENDO -> "Crescendo"
}

fun RenroVan.knGameType(): KNGameTypeEnum = when (this) {
    RenroVan.AMIGO -> KNGameTypeEnum.AMIGO
    RenroVan.EURODREAMS -> KNGameTypeEnum.EURODREAMS
    RenroVan.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
    // GRAND_LOTO is the one entry mapped to a differently named constant, LOTO_NOEL.
    RenroVan.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
    RenroVan.LOTO -> KNGameTypeEnum.LOTO
    RenroVan.KENO -> KNGameTypeEnum.KENO
    RenroVan.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
    RenroVan.CRESCENDO -> KNGameTypeEnum.CRESCENDO
}

fun RenroVan.drawGameType(): GameType2 = when (this) {
    RenroVan.AMIGO -> GameType2.AMIGO
    RenroVan.EURODREAMS -> GameType2.EURODREAMS
    RenroVan.EUROMILLIONS -> GameType2.EUROMILLIONS
    RenroVan.GRAND_LOTO -> GameType2.GRAND_LOTO
    RenroVan.LOTO -> GameType2.LOTO
    RenroVan.KENO -> GameType2.KENO
    RenroVan.SUPER_LOTO -> GameType2.SUPER_LOTO
    RenroVan.CRESCENDO -> GameType2.CRESCENDO
}

/**
 * These integers are hard-coded per game rather than read from GamesConfig.
 */
fun RenroVan.maxNumberForGame(): Int = when (this) {
    RenroVan.AMIGO -> 32
    RenroVan.EURODREAMS -> 35
    RenroVan.EUROMILLIONS -> 20
    RenroVan.GRAND_LOTO -> 15
    RenroVan.LOTO -> 13
    RenroVan.KENO -> 26
    RenroVan.SUPER_LOTO -> 14
    RenroVan.CRESCENDO -> throw Exception("WIP")
}

/**
 * Each value maps to the LotteryGame constant of the same name.
 */
fun RenroVan.gameKind(): LotteryGame = when (this) {
    RenroVan.AMIGO -> LotteryGame.AMIGO
    RenroVan.EURODREAMS -> LotteryGame.EURODREAMS
    RenroVan.EUROMILLIONS -> LotteryGame.EUROMILLIONS
    RenroVan.GRAND_LOTO -> LotteryGame.GRAND_LOTO
    RenroVan.LOTO -> LotteryGame.LOTO
    RenroVan.KENO -> LotteryGame.KENO
    RenroVan.SUPER_LOTO -> LotteryGame.SUPER_LOTO
    RenroVan.CRESCENDO -> LotteryGame.CRESCENDO
}

/**
 * The same game as gameKind(), under the property name some callers use.
 */
val RenroVan.gameKind: LotteryGame
    get() = gameKind()
