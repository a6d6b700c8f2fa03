/*
 * Extension functions that read and edit a Bet, dispatching on its sealed subtypes with exhaustive
 * when blocks and returning new objects through copy rather than mutating. Lookups map a bet to
 * its game identifiers, code holders and Joker+ list. Editors change Joker+ selections, grids,
 * subscriptions and code counts. recalculateAmount then rebuilds the stake from grid stakes,
 * option stakes and Joker+ stakes, so it has to run after any of those edits. keepSelectedGrids
 * chains withGrids and recalculateAmount in that order.
 */
package app.bet.convert

import analytics2.LotteryGame
import app.bet.model.PacktypeBet
import app.game.model.GameKind
import app.util5.halveIfOption
import app.util5.orZero
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.bet.data.model.bet.Duration
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * Flips the option flag of the Joker+ entry at indexGame for Classic Loto, Special Loto and Keno
 * bets, and returns other bets unchanged. An index outside the list changes nothing, because
 * updateGameAt then matches no element. Classic and Special have separate branches because each
 * copy call works on a different smart-cast type.
 */
fun Bet.toggleJoker(indexGame: Int): Bet = when (this) {
    is BetLoto.Classic<*> -> {
        val updated = jokerPluses.toggleJokerAt(indexGame)
        copy(jokerPluses = updated)
    }

    is BetLoto.Special<*> -> {
        val updated = jokerPluses.toggleJokerAt(indexGame)
        copy(jokerPluses = updated)
    }

    is BetKeno -> copy(jokerPluses = jokerPluses.toggleJokerAt(indexGame))

    else -> this
}

/**
 * Covers the same three bet kinds as toggleJoker. toggleStakeAt describes how the stake and option
 * flags change.
 */
fun Bet.applyStakeSelection(indexGame: Int, indexAmount: Int): Bet = when (this) {
    is BetLoto.Classic<*> -> {
        val updated = jokerPluses.toggleStakeAt(indexGame, indexAmount)
        copy(jokerPluses = updated)
    }

    is BetLoto.Special<*> -> {
        val updated = jokerPluses.toggleStakeAt(indexGame, indexAmount)
        copy(jokerPluses = updated)
    }

    is BetKeno -> copy(jokerPluses = jokerPluses.toggleStakeAt(indexGame, indexAmount))

    else -> this
}

/**
 * The when is exhaustive over every Bet subtype, so adding a subtype stops compilation here until
 * it gets a branch.
 */
fun Bet.getCodes(): BetCodes<*>? = when (this) {
    is BetAmigo,
    is BetCrescendo,
    is BetKeno,
        -> null

    is BetEuml<*> -> raffleCodes
    is BetLoto<*> -> raffleCodes
    is BetEdms<*> -> raffleCodes
}

/**
 * These packtype accessors return null for any bet that is not a PacktypeBet or whose packtype is
 * null.
 */
fun Bet.getPacktypeCode(): Int? = (this as? PacktypeBet)?.packtype?.nbPart

fun Bet.getPacktypeValue(): Long? = (this as? PacktypeBet)?.packtype?.pricePerPart

fun Bet.getPacktypeLabel(): String? = (this as? PacktypeBet)?.packtype?.id

fun Bet.getEuromillionsCodes(): BetCodes<*>? = when (this) {
    is BetEuml<*> -> myMillionCodes
    else -> null
}

/**
 * Only Loto and Keno bets carry Joker+ entries. The empty list returned for the others makes
 * getJokerPlusAmount and getJokerPlusBonus return null.
 */
fun Bet.getJokerPlusList(): List<BetJokerPlus> = when (this) {
    is BetLoto.Classic<*> -> jokerPluses
    is BetLoto.Special<*> -> jokerPluses
    is BetKeno -> jokerPluses
    is BetAmigo,
    is BetEuml<*>,
    is BetEdms<*>,
    is BetCrescendo,
        -> emptyList()
}

fun Bet.nbOption(): Int = grids.count { it.isOptionSelected }

/**
 * GRAND_LOTO and SUPER_LOTO are separate gameType values, so Special Loto bets do not match LOTO
 * here.
 */
fun Bet.isCompatibleUnlimitedSubscription(): Boolean = gameType == RenroVan.LOTO ||
        gameType == RenroVan.EUROMILLIONS ||
        gameType == RenroVan.EURODREAMS

fun Bet.isLotoOptionEnabled(): Boolean = when (this) {
    is BetAmigo,
    is BetEdms<*>,
    is BetEuml<*>,
    is BetCrescendo,
    is BetKeno,
        -> false

    is BetLoto<*> -> groupGame
}

/**
 * For CRESCENDO, the result is true only if the subscription is ByHour and at least one duration
 * across all of its periods is selected. Any other subscription type, or empty periods, gives
 * false. Every other game returns true.
 */
fun Bet.hasAtLeastOneCrescendoHourSelected(): Boolean = when (gameType) {
    RenroVan.CRESCENDO -> {
        val subscriptionDurations = subscription as? BetSubscription.ByHour
        val durations = subscriptionDurations?.periods?.values?.flatten()

        durations?.any { duration -> duration.isSelected } ?: false
    }

    else -> true
}

/**
 * Keno leaves capped grids out of the total. Every other game sums the stakes of all its grids.
 */
fun Bet.getGridsAmount(): Long = when (this) {
    is BetKeno -> grids.filter { !it.capped }.sumOf(BetGrid::stake)
    else -> grids.sumOf(BetGrid::stake)
}

/**
 * Sums optionStake over the grids whose option is selected, skipping capped Keno grids. It returns
 * null instead of zero when no grid qualifies, and for games without a per-grid option.
 * recalculateAmount turns that null into zero.
 */
fun Bet.getSelectedGridAmount(): Long? = when (this) {
    is BetEuml<*> ->
        grids.filter { it.isOptionSelected }.takeIf(List<BetGrid.Euml>::isNotEmpty)
            ?.sumOf { it.optionStake }

    is BetKeno ->
        grids.filter { it.isOptionSelected && !it.capped }.takeIf(List<BetGrid.Keno>::isNotEmpty)
            ?.sumOf { it.optionStake }

    is BetLoto.Classic<*> ->
        grids.filter { it.isOptionSelected }.takeIf(List<BetGrid.Loto.Classic>::isNotEmpty)
            ?.sumOf { it.optionStake }

    is BetAmigo,
    is BetCrescendo,
    is BetEdms<*>,
    is BetLoto.Special<*>,
        -> null
}

/**
 * Uses the same filter as the Keno branch of getGridsAmount, so it returns the uncapped grids.
 */
fun Bet.getUncheckedGrids(): List<BetGrid> =
    if (this is BetKeno) grids.filter { it.capped == false } else grids

/**
 * The JvmName avoids a JVM signature clash with the getter generated for the gameType extension
 * property, which would also be named getGameType.
 */
@JvmName("gameTypeOf")
fun Bet.getGameType(): RenroVan = gameType

/**
 * Special Loto is split by its LotoType, so Grand and Super Loto each get their own value.
 */
val Bet.gameType: RenroVan
    get() = when (this) {
        is BetLoto.Classic<*> -> RenroVan.LOTO
        is BetAmigo -> RenroVan.AMIGO
        is BetEdms<*> -> RenroVan.EURODREAMS
        is BetEuml<*> -> RenroVan.EUROMILLIONS
        is BetKeno -> RenroVan.KENO
        is BetCrescendo -> RenroVan.CRESCENDO

        is BetLoto.Special<*> -> when (type) {
            BetLoto.Special.LotoType.GRAND_LOTO -> RenroVan.GRAND_LOTO
            BetLoto.Special.LotoType.SUPER_LOTO -> RenroVan.SUPER_LOTO
        }
    }

val Bet.museumGameKind: GameKind
    get() = when (this) {
        is BetLoto.Classic<*> -> GameKind.LOTO
        is BetLoto.Special<*> -> when (type) {
            BetLoto.Special.LotoType.GRAND_LOTO -> GameKind.GRAND_LOTO
            BetLoto.Special.LotoType.SUPER_LOTO -> GameKind.SUPER_LOTO
        }
        is BetEuml<*> -> GameKind.EUML
        is BetEdms<*> -> GameKind.EDMS
        is BetKeno -> GameKind.KENO
        is BetAmigo -> GameKind.AMIGO
        is BetCrescendo -> GameKind.CRESCENDO
    }

/**
 * Keno is split by version only here. gameType, museumGameKind and lotteryGame give one Keno value
 * for both versions.
 */
val Bet.mainDrawGameType: MainDrawGameType
    get() = when (this) {
        is BetLoto.Classic<*> -> MainDrawGameType.LOTO
        is BetLoto.Special<*> -> when (type) {
            BetLoto.Special.LotoType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
            BetLoto.Special.LotoType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
        }
        is BetEuml<*> -> MainDrawGameType.EUROMILLIONS
        is BetEdms<*> -> MainDrawGameType.EURODREAMS
        is BetKeno -> when (version) {
            BetKeno.BetKenoVersion.VERSION_2020 -> MainDrawGameType.KENO
            BetKeno.BetKenoVersion.VERSION_2025 -> MainDrawGameType.KENO_2025
        }
        is BetAmigo -> MainDrawGameType.AMIGO
        is BetCrescendo -> MainDrawGameType.CRESCENDO
    }

val Bet.lotteryGame: LotteryGame
    get() = when (this) {
        is BetKeno -> LotteryGame.KENO
        is BetAmigo -> LotteryGame.AMIGO
        is BetCrescendo -> LotteryGame.CRESCENDO
        is BetEdms<*> -> LotteryGame.EURODREAMS
        is BetEuml<*> -> LotteryGame.EUROMILLIONS
        is BetLoto.Classic<*> -> LotteryGame.LOTO
        is BetLoto.Special<*> -> when (type) {
            BetLoto.Special.LotoType.GRAND_LOTO -> LotteryGame.GRAND_LOTO
            BetLoto.Special.LotoType.SUPER_LOTO -> LotteryGame.SUPER_LOTO
        }
    }

fun Bet.getMaxCombinations(): Int = when (this) {
    is BetAmigo -> 25
    is BetEdms<*> -> 81
    is BetEuml<*> -> 4
    is BetKeno -> 16
    is BetLoto.Classic<*> -> 141
    is BetLoto.Special<*> -> when (type) {
        BetLoto.Special.LotoType.GRAND_LOTO -> 143
        BetLoto.Special.LotoType.SUPER_LOTO -> 142
    }
    is BetCrescendo -> throw Exception("WIP")
}

/**
 * Uses integer division, so any remainder is dropped. For example, a stake of 1000 over 3 draws
 * gives 333. An empty draws list throws ArithmeticException.
 */
fun Bet.getUnitAmount(): Long = stake / draws.size

/**
 * Recounts the codes from the current grids, so it should follow any grid change. Keno, Amigo and
 * Crescendo bets come back unchanged.
 */
fun Bet.withUpdatedCodes(): Bet = when (this) {
    is BetEdms<*> -> updateEdmsCodes(this)
    is BetEuml<*> -> updateEuromillionsCodes(this)
    is BetLoto.Classic<*> -> updateClassicLotoCodes(this)
    is BetLoto.Special<*> -> updateSpecialLotoCodes(this)

    is BetKeno,
    is BetAmigo,
    is BetCrescendo,
        -> this
}

/**
 * Edms counts codes through totalCount. The update does nothing when raffleCodes is null.
 */
private fun <T : Code> updateEdmsCodes(bet: BetEdms<T>): BetEdms<T> {
    val n = bet.grids.totalCount
    return bet.copy(raffleCodes = bet.raffleCodes?.copy(nbCodes = n))
}

/**
 * Rebuilds the list with transform applied only at index. The size and order stay the same, and
 * the receiver list is left as it was.
 */
private inline fun List<BetJokerPlus>.updateGameAt(
    index: Int,
    transform: (BetJokerPlus) -> BetJokerPlus,
): List<BetJokerPlus> = mapIndexed { i, elem ->
    if (i != index) elem else transform(elem)
}

private fun List<BetJokerPlus>.toggleJokerAt(index: Int): List<BetJokerPlus> =
    updateGameAt(index) { it.copy(option = !it.option) }

/**
 * In the chosen game, the stake at indexAmount flips and every other stake is deselected, so at
 * most one stake ends up selected. For example, stakes [on, off, off] with indexAmount 1 become
 * [off, on, off], and with indexAmount 0 they become all off.
 */
@Suppress("ReplaceManualEqualsNegation")
private fun List<BetJokerPlus>.toggleStakeAt(indexGame: Int, indexAmount: Int): List<BetJokerPlus> =
    updateGameAt(indexGame) { game ->
        val newStakes = game.stakes.mapIndexed { i, stake ->
            if (i == indexAmount) stake.copy(
                selected = stake.selected == false
            ) else stake.copy(
                selected = false
            )
        }

        // The option flag is kept only while the tapped stake is still selected, and the game is
        // marked selected in both cases. If indexAmount lies outside stakes,
        // newStakes[indexAmount] throws IndexOutOfBoundsException.
        game.copy(
            stakes = newStakes,
            option = if (newStakes[indexAmount].selected) game.option else false,
            selected = true,
        )
    }

/**
 * Returns null when the bet has no Joker+ entries. Otherwise it sums each entry's selected stake
 * value.
 */
fun Bet.getJokerPlusAmount(): Long? = getJokerPlusList()
    .takeIf(List<BetJokerPlus>::isNotEmpty)
    ?.sumOf { it.selectedStakeValue }

/**
 * Follows the same null rule as getJokerPlusAmount, but sums multipliedStake instead.
 */
fun Bet.getJokerPlusBonus(): Long? = getJokerPlusList()
    .takeIf(List<BetJokerPlus>::isNotEmpty)
    ?.sumOf { it.multipliedStake }

fun Bet.recalculateAmount(isFromEdition: Boolean = false): Bet {
    // A Special Loto bet is priced once whatever its subscription. Other bets multiply each price
    // by the subscription's draw count. For example, grids 200, options 100 and Joker+ 150 over 3
    // draws give (200 + 100 + 150) × 3 = 1350.
    val multiplier = if (this is BetLoto.Special<*>) 1 else subscription.countDraws()

    // When editing, only valid grids count toward the grid price. Option and Joker+ prices
    // below are not filtered by grid validity.
    val gridsPrice = (if (isFromEdition) grids.filter { it.isValid } else grids).sumOf(BetGrid::stake) * multiplier
    val selectedOptionsPrice = getSelectedGridAmount().orZero() * multiplier
    val jokerPlusPrice = getJokerPlusAmount().orZero() * multiplier
    val newAmount = gridsPrice + selectedOptionsPrice + jokerPlusPrice

    // An Amigo bet is returned unchanged, so its stake stays as it was even though newAmount is
    // computed.
    return when (this) {
        is BetAmigo ->
            this
        is BetCrescendo ->
            copy(stake = newAmount)

        is BetEdms<*> ->
            copy(stake = newAmount)

        is BetEuml<*> ->
            copy(stake = newAmount)

        is BetKeno ->
            copy(stake = newAmount)

        is BetLoto.Classic<*> ->
            copy(stake = newAmount)

        is BetLoto.Special<*> ->
            copy(stake = newAmount)
    }
}

/**
 * My Million and raffle codes both get the same total of grid simple counts.
 */
private fun <T : Code> updateEuromillionsCodes(bet: BetEuml<T>): BetEuml<T> {
    val n = bet.grids.sumOf { it.simple }
    return bet.copy(
        myMillionCodes = bet.myMillionCodes.copy(nbCodes = n),
        raffleCodes = bet.raffleCodes?.copy(nbCodes = n),
    )
}

/**
 * Here raffleCodes is used without a null check, unlike in the Edms and EuroMillions updates.
 */
private fun <T : Code> updateClassicLotoCodes(bet: BetLoto.Classic<T>): BetLoto.Classic<T> {
    val n = bet.grids.sumOf { it.simple }
    return bet.copy(raffleCodes = bet.raffleCodes.copy(nbCodes = n))
}

private fun <T : Code> updateSpecialLotoCodes(bet: BetLoto.Special<T>): BetLoto.Special<T> {
    val n = bet.grids.sumOf { it.simple }
    return bet.copy(raffleCodes = bet.raffleCodes.copy(nbCodes = n))
}

/**
 * Keno keeps its draw period. A Crescendo value of zero or less produces no hour slots.
 */
fun Bet.withSubscriptionValue(value: Int): Bet = when (this) {
    is BetKeno -> copy(subscription = BetSubscription.ByDay(value, subscription.drawPeriod))

    is BetCrescendo -> {
        // Takes the durations of the first slot in the map's iteration order, or an empty list if
        // there are no slots. For example, a value of 3 then maps hours 1, 2 and 3 to that same
        // list.
        val durations = subscription.periods.values.firstOrNull().orEmpty()
        copy(
            subscription = BetSubscription.ByHour(
                listOf(Duration.Classic(value, true)),
                subscription.dayOfWeek,
                // every hour slot gets the periods of the first existing slot
                (1..value).associateWith { durations },
            ),
        )
    }

    else -> this
}

/**
 * Recalculation runs after filtering, so every remaining grid is valid, and the edition flag is
 * not needed.
 */
fun Bet.keepSelectedGrids(): Bet = withGrids(grids.filter { it.isValid }).recalculateAmount()

/**
 * Rebuilds each grid as the grid type of this bet. Every branch except Edms casts each grid first,
 * so a grid of another subtype throws ClassCastException. The Edms branch builds from the BetGrid
 * fields and extractNumbers, falling back to an empty list when extractNumbers gives null.
 */
fun Bet.withGrids(newGrids: List<BetGrid>): Bet = when (this) {
    is BetEdms<*> -> copy(
        grids = newGrids.map { grid ->
            BetGrid.Edms(
                grid.numbers,
                grid.stake,
                grid.creationType,
                grid.isMultiple,
                grid.simple,
                grid.extractNumbers().orEmpty(),
                grid.isValid,
            )
        },
    )

    is BetEuml<*> -> copy(
        grids = newGrids.map { grid ->
            grid as BetGrid.Euml
            BetGrid.Euml(
                grid.numbers,
                grid.stake,
                grid.creationType,
                grid.simple,
                grid.starNumbers,
                grid.isOption,
                grid.optionStake,
                grid.isValid,
            )
        },
    )

    is BetLoto.Classic<*> -> copy(
        grids = newGrids.map { grid ->
            grid as BetGrid.Loto.Classic
            BetGrid.Loto.Classic(
                grid.numbers,
                grid.stake,
                grid.chancesNumbers,
                grid.creationType,
                grid.simple,
                grid.isOption,
                grid.optionStake,
                grid.isValid,
            )
        },
    )

    is BetLoto.Special<*> -> copy(
        grids = newGrids.map { grid ->
            grid as BetGrid.Loto.Special
            BetGrid.Loto.Special(
                grid.numbers,
                grid.stake,
                grid.chancesNumbers,
                grid.creationType,
                grid.simple,
                grid.isValid,
            )
        },
    )

    is BetKeno -> copy(
        grids = newGrids.map { grid ->
            grid as BetGrid.Keno
            BetGrid.Keno(
                grid.numbers,
                grid.stake,
                grid.creationType,
                grid.isOption,
                grid.capped,
                grid.optionStake,
                grid.isValid,
            )
        },
    )

    is BetCrescendo -> copy(
        grids = newGrids.map { grid ->
            grid as BetGrid.Crescendo
            BetGrid.Crescendo(
                grid.numbers,
                grid.stake,
                grid.creationType,
                isValid = grid.isValid,
                letter = grid.letter,
            )
        },
    )

    is BetAmigo -> throw Exception("WIP")
}

/**
 * Reduces each Joker+ entry to one selected stake, whose value is the selected stake value passed
 * through halveIfOption with the entry's option flag. All other fields of the entry are kept.
 */
fun Bet.toSingleStakeJokers(): List<BetJokerPlus> = getJokerPlusList().map { joker ->
    joker.copy(
        stakes = listOf(
            BetJokerPlus.Stake(
                value = joker.selectedStakeValue.halveIfOption(
                    hasOption = joker.option,
                ),
                selected = true,
            ),
        ),
    )
}

/**
 * Returns the capped Keno grids, which are the complement of getUncheckedGrids. It returns null
 * when there are none, and for any bet that is not Keno.
 */
fun Bet.getSelectedKenoGrids(): List<BetGrid.Keno>? = when (this) {
    is BetKeno -> grids.filter { it.capped }.takeIf(List<BetGrid.Keno>::isNotEmpty)

    else -> null
}
