package app.bet.gametype

import domain.game.LotteryGame
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Format the selection of a game
 */
fun RenroVan.formatCombination(nbClassicNumbers: Int, nbSpecialNumbers: Int): String = when (this) {
    // Only the five draw games format; KENO, AMIGO and CRESCENDO throw NotImplementedError. For example, 5 and 2
    // give "5+2".
    RenroVan.LOTO,
    RenroVan.SUPER_LOTO,
    RenroVan.GRAND_LOTO,
    RenroVan.EUROMILLIONS,
    RenroVan.EURODREAMS -> "$nbClassicNumbers+$nbSpecialNumbers"
    else -> throw NotImplementedError("Ce jeu n'est pas supporté")
}

/**
 * Get the draw format for a given game type
 *
 * @return A string representing the draw format
 */
fun RenroVan.getDrawFormat(): String {
    // This when has no else branch, so a new RenroVan value will not compile until it gets a
    // format here.
    return when (this) {
        RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> "5+1"
        RenroVan.EUROMILLIONS -> "5+2"
        RenroVan.EURODREAMS -> "6+1"
        RenroVan.KENO -> "10"
        RenroVan.AMIGO -> "7"
        RenroVan.CRESCENDO -> throw Exception("WIP")
    }
}

fun RenroVan.toGameType(): LotteryGame = when (this) {
    RenroVan.LOTO -> LotteryGame.LOTO
    RenroVan.SUPER_LOTO -> LotteryGame.SUPER_LOTO
    RenroVan.GRAND_LOTO -> LotteryGame.GRAND_LOTO
    RenroVan.EUROMILLIONS -> LotteryGame.EUROMILLIONS
    RenroVan.EURODREAMS -> LotteryGame.EURODREAMS
    RenroVan.KENO -> LotteryGame.KENO
    RenroVan.AMIGO -> LotteryGame.AMIGO
    RenroVan.CRESCENDO -> LotteryGame.CRESCENDO
}
