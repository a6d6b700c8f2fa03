/*
 * Splits a BetGrid into the fields of a TelveFen board. Keno and Crescendo grids send their
 * numbers as simple selections, and every other grid sends them as main and bonus selections. Only
 * Keno carries a stake. The label depends on the grid type and on the number counts: each
 * formatter returns "Simple" for its game's base count and "Mul a+b" otherwise.
 */
package bet.telvefen

import app.bet.convert.extractNumbers
import app.util5.toEuros
import fr.taltanix.domain.bet.data.model.bet.BetGrid

fun BetGrid.getMainNumbers() = when (this) {
    is BetGrid.Keno,
    is BetGrid.Crescendo -> null

    else -> numbers
}

fun BetGrid.getBonusNumbers() = when (this) {
    is BetGrid.Keno,
    is BetGrid.Crescendo -> null

    else -> extractNumbers()
}

fun BetGrid.getSimpleNumbers() = when (this) {
    is BetGrid.Keno,
    is BetGrid.Crescendo -> numbers

    else -> null
}

fun BetGrid.getKenoStake() = when (this) {
    is BetGrid.Keno -> stake.toEuros().toInt()
    else -> null
}

/**
 * Amigo grids throw UnsupportedOperationException, so an Amigo bet cannot reach toGridRequests
 * without failing.
 */
fun BetGrid.getGridLabel(nbNumbers: Int, nbSpecialNumbers: Int) = when (this) {
    is BetGrid.Edms -> formatEurodreamsLabel(nbNumbers, nbSpecialNumbers)
    is BetGrid.Euml -> formatEuromillionsLabel(nbNumbers, nbSpecialNumbers)
    is BetGrid.Keno -> formatKenoLabel(nbNumbers)
    is BetGrid.Loto -> formatLotoLabel(nbNumbers, nbSpecialNumbers)
    is BetGrid.Crescendo -> "Simple"
    is BetGrid.Amigo -> throw UnsupportedOperationException("la création d'une prise de jeu TelveFen ${this::class.java.simpleName} n'est pas supportée")
}

private fun formatEurodreamsLabel(nbNumbers: Int, nbSpecialNumbers: Int) =
    when {
        // For example, 6+1 gives "Simple", while 7+1 gives "Mul 7+1".
        6 == nbNumbers && 1 == nbSpecialNumbers -> "Simple"
        else -> "Mul $nbNumbers+$nbSpecialNumbers"
    }

private fun formatEuromillionsLabel(nbNumbers: Int, nbSpecialNumbers: Int) =
    when {
        5 == nbNumbers && 2 == nbSpecialNumbers -> "Simple"
        else -> "Mul $nbNumbers+$nbSpecialNumbers"
    }

/**
 * Only the count of numbers matters; for example, 8 numbers give "8 Num".
 */
private fun formatKenoLabel(nbNumbers: Int) = when {
    else -> "$nbNumbers Num"
}

private fun formatLotoLabel(nbNumbers: Int, nbSpecialNumbers: Int) = when {
    // For example, 5+1 gives "Simple", while 6+1 gives "Mul 6+1".
    5 == nbNumbers && 1 == nbSpecialNumbers -> "Simple"
    else -> "Mul $nbNumbers+$nbSpecialNumbers"
}
