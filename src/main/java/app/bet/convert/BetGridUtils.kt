/*
 * Helpers over the BetGrid sealed types that read values only some grid kinds carry, compare two
 * grids of one kind, and build changed copies of a grid or of a grid list. Each helper switches on
 * the concrete type. The option stake and option flag come only from Euml, Keno and Loto.Classic,
 * and every other kind yields zero or false. List helpers return a new list and leave the receiver
 * unchanged.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.Ball
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import lottery.format.LotteryGame

/**
 * Returns the grid's second pick: star, chances or dream numbers, or the Crescendo letter in a
 * one-element list. Amigo and Keno have none, so they give null.
 */
fun BetGrid.extractNumbers(): List<String>? {
    return when (this) {
        is BetGrid.Euml -> starNumbers
        is BetGrid.Loto -> chancesNumbers
        is BetGrid.Edms -> dreamNumbers
        is BetGrid.Crescendo -> listOf(letter)
        is BetGrid.Amigo, is BetGrid.Keno -> null
    }
}

/**
 * Adds the stored optionStake of the three option-bearing kinds to the stake without reading
 * isOption. For example, stake 200 and optionStake 100 give 300, and any other kind gives its
 * stake alone.
 */
val BetGrid.totalAmount: Long
    get() = stake + when (val grid = this) {
        is BetGrid.Loto.Classic -> grid.optionStake
        is BetGrid.Euml -> grid.optionStake
        is BetGrid.Keno -> grid.optionStake
        else -> 0L
    }

/**
 * Gives "1" when at least one grid has its option selected and "0" otherwise, which includes an
 * empty list.
 */
fun List<BetGrid>.trackingGameOption(): String = if (any { it.isOptionSelected }) "1" else "0"

fun BetGrid.Crescendo.isSameCrescendo(other: BetGrid.Crescendo): Boolean {
    return numbers == other.numbers && letter == other.letter && stake == other.stake
}

fun BetGrid.Edms.isSameEdms(other: BetGrid.Edms): Boolean {
    return numbers == other.numbers && dreamNumbers == other.dreamNumbers && stake == other.stake
}

fun BetGrid.Euml.isSameEuml(other: BetGrid.Euml): Boolean {
    return numbers == other.numbers && starNumbers == other.starNumbers && stake == other.stake
}

/**
 * Keno grids match on numbers and stake only, while the other isSame checks also compare that
 * kind's extra pick. None of them compares isValid, balls or the option fields.
 */
fun BetGrid.Keno.isSameKeno(other: BetGrid.Keno): Boolean {
    return numbers == other.numbers && stake == other.stake
}

fun BetGrid.Loto.isSameLoto(other: BetGrid.Loto): Boolean {
    return numbers == other.numbers && chancesNumbers == other.chancesNumbers && stake == other.stake
}

val BetGrid.isOptionSelected: Boolean
    get() = when (this) {
        is BetGrid.Euml -> isOption
        is BetGrid.Keno -> isOption
        is BetGrid.Loto.Classic -> isOption
        is BetGrid.Crescendo,
        is BetGrid.Amigo,
        is BetGrid.Edms,
        is BetGrid.Loto.Special -> false
    }

/**
 * The same check as [isOptionSelected], for callers that ask it as a call.
 */
@JvmName("hasOptionSelected")
fun BetGrid.isOptionSelected(): Boolean = isOptionSelected

val BetGrid.optionAmount: Long
    get() = when (this) {
        is BetGrid.Crescendo,
        is BetGrid.Loto.Special,
        is BetGrid.Edms,
        is BetGrid.Amigo -> 0L
        is BetGrid.Keno -> optionStake
        is BetGrid.Euml -> optionStake
        is BetGrid.Loto.Classic -> optionStake
    }

/**
 * Copies the list and replaces one slot. An index outside the list makes set, like removeAt below,
 * throw IndexOutOfBoundsException.
 */
fun List<BetGrid>.withGridAt(index: Int, grid: BetGrid): List<BetGrid> {
    return toMutableList().apply {
        set(index, grid)
    }
}

fun List<BetGrid>.withoutGridAt(index: Int): List<BetGrid> {
    return toMutableList().apply {
        removeAt(index)
    }
}

val List<BetGrid>.totalCount: Int
    get() = sumOf { grid -> grid.simple }

/**
 * Each concrete type, including both Loto variants, is matched so that its own data-class copy is
 * used. The result keeps its kind and changes only isValid.
 */
fun BetGrid.withValidity(isValid: Boolean): BetGrid {
    return when (this) {
        is BetGrid.Amigo -> copy(isValid = isValid)
        is BetGrid.Crescendo -> copy(isValid = isValid)
        is BetGrid.Edms -> copy(isValid = isValid)
        is BetGrid.Euml -> copy(isValid = isValid)
        is BetGrid.Keno -> copy(isValid = isValid)
        is BetGrid.Loto -> when (this) {
            is BetGrid.Loto.Classic -> copy(isValid = isValid)
            is BetGrid.Loto.Special -> copy(isValid = isValid)
        }
    }
}

/**
 * Both Loto variants map to the same LOTO game id.
 */
fun BetGrid.gameTypeName(): String {
    return when (this) {
        is BetGrid.Crescendo -> LotteryGame.CRESCENDO.gameId
        is BetGrid.Amigo -> LotteryGame.AMIGO.gameId
        is BetGrid.Edms -> LotteryGame.EDMS.gameId
        is BetGrid.Euml -> LotteryGame.EUML.gameId
        is BetGrid.Keno -> LotteryGame.KENO.gameId
        is BetGrid.Loto -> LotteryGame.LOTO.gameId
    }
}

fun BetGrid.withSelectedBalls(selectedBalls: List<Ball>): BetGrid {
    return when (this) {
        is BetGrid.Amigo -> copy(balls = selectedBalls)
        is BetGrid.Crescendo -> copy(balls = selectedBalls)
        is BetGrid.Edms -> copy(balls = selectedBalls)
        is BetGrid.Euml -> copy(balls = selectedBalls)
        is BetGrid.Keno -> copy(balls = selectedBalls)
        is BetGrid.Loto -> when (this) {
            is BetGrid.Loto.Classic -> copy(balls = selectedBalls)
            is BetGrid.Loto.Special -> copy(balls = selectedBalls)
        }
    }
}

/**
 * An out-of-range index returns the receiver itself. Otherwise it returns a copy in which an
 * option-bearing grid has isOption flipped, while other kinds leave the copy equal to the input.
 */
fun List<BetGrid>.toggleOptionAt(index: Int): List<BetGrid> {
    if (index !in indices) {
        return this
    }

    return toMutableList().apply {
        when (val grid = get(index)) {
            is BetGrid.Euml -> set(index, grid.copy(isOption = !grid.isOption))
            is BetGrid.Keno -> set(index, grid.copy(isOption = !grid.isOption))
            is BetGrid.Loto.Classic -> set(index, grid.copy(isOption = !grid.isOption))
            is BetGrid.Amigo,
            is BetGrid.Crescendo,
            is BetGrid.Edms,
            is BetGrid.Loto.Special -> Unit
        }
    }
}
