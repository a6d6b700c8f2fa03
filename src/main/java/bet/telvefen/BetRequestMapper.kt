/*
 * Converts a Bet into the parts of a TelveFen request: draw day names, joker boards, one board per
 * grid, a multiplier and a game code, and maps a game code string back to a RenroVan value. Each
 * function branches on the Bet subtype, and toGridRequests relies on the GridLabels.kt helpers to
 * fill either main and bonus selections or simple selections for each grid. getGameCode and
 * toGameType use the same strings for the six games they share.
 */
package bet.telvefen

import app.bet.convert.extractNumbers
import app.bet.convert.getJokerPlusList
import app.bet.convert.isOptionSelected
import app.util5.toEuros
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenGridRequestRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenRequestRemote
import fr.taltanix.tech.api.telvefen.model.remote.OptionRequestRemote

/**
 * Special Loto, Keno, Crescendo and Amigo bets have no draw days here. The when has no else
 * branch, so a new Bet subtype will not compile until it is listed.
 */
fun Bet.getDrawDays() = when (this) {
    is BetLoto.Special<*>,
    is BetKeno,
    is BetCrescendo,
    is BetAmigo -> null

    is BetEdms<*> -> subscription.days.toDayNames()
    is BetEuml<*> -> subscription.days.toDayNames()
    is BetLoto.Classic<*> -> subscription.days.toDayNames()
}

/**
 * Only selected stakes are kept for each joker entry, and entries left without any are dropped. An
 * empty result becomes null rather than an empty list, so the caller gets either one "joker"
 * request or none.
 */
fun Bet.toJokerRequests() =
    getJokerPlusList()
        .map { it.copy(stakes = it.stakes.filter { stake -> stake.selected }) }
        .filter { it.stakes.isNotEmpty() }
        .map {
            TelveFenGridRequestRemote(selections = listOf("-1"), stake = it.selectedStakeValue.toEuros().toInt(), options = if (it.option) {
                listOf(OptionRequestRemote("draw-11-OPT1"))
            } else {
                null
            })
        }
        .takeIf { it.isNotEmpty() }
        ?.let { listOf(TelveFenRequestRemote("joker", boards = it, revision = "255")) }

/**
 * Any Loto bet, Classic or Special, matches BetLoto. Because toGridRequests calls this only for
 * grids with the option selected, an option on any other bet type throws there.
 */
fun Bet.getOptionCode() =  when (this) {
    is BetEuml<*> -> "draw-20-OPT1"
    is BetKeno -> "draw-28-OPT1"
    is BetLoto<*> -> "draw-13-OPT1"
    else -> throw Exception("Nom d'option indisponible pour $this")
}

/**
 * The bonus numbers are only counted for the label, and a null list counts as 0; for example, a
 * Euromillions grid with 6 numbers and 2 stars is labelled "Mul 6+2".
 */
fun Bet.toGridRequests() = grids.map { grid ->
        val mainNumbers = grid.numbers
        val bonusNumbers = grid.extractNumbers()
        TelveFenGridRequestRemote(
            grid.getGridLabel(mainNumbers.size, bonusNumbers?.size ?: 0),
            quickpick = true,
            selections = grid.getSimpleNumbers(),
            stake = grid.getKenoStake(),
            primarySelections = grid.getMainNumbers(),
            secondarySelections = grid.getBonusNumbers(),
            options = if (grid.isOptionSelected()) listOf(OptionRequestRemote(getOptionCode())) else null
        )
    }

/**
 * For every bet except Special Loto, the multiplier is the subscription duration.
 */
fun Bet.getMultiplier() = when (this) {
    is BetLoto.Special<*> -> null // Grand & Super Loto n'acceptent pas de multiplicateur
    else -> subscription.duration
}

/**
 * Both this when and the nested one over LotoType are exhaustive, so the function never falls
 * through.
 */
fun Bet.getGameCode() = when (this) {
    is BetAmigo -> "amigo"
    is BetEdms<*> -> "eurodreams"
    is BetEuml<*> -> "euromillions"
    is BetKeno -> "keno2025"
    is BetLoto.Classic<*> -> "loto"
    is BetCrescendo -> "crescendo"
    is BetLoto.Special<*> -> when (type) {
        BetLoto.Special.LotoType.GRAND_LOTO -> "grandloto"
        BetLoto.Special.LotoType.SUPER_LOTO -> "superloto"
    }
}

/**
 * Amigo, Crescendo and any unknown code throw NotImplementedError.
 */
fun String.toGameType() = when (this) {
    "grandloto" -> RenroVan.GRAND_LOTO
    "euromillions" -> RenroVan.EUROMILLIONS
    "superloto" -> RenroVan.SUPER_LOTO
    "loto" -> RenroVan.LOTO
    "eurodreams" -> RenroVan.EURODREAMS
    "keno2025" -> RenroVan.KENO
    else -> throw NotImplementedError("Ce jeu n'est pas supporté")
}
