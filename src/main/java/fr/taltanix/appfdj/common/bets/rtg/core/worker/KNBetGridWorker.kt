/*
 * Builds and recomputes the bet grids of one draw game, returning new grid copies or new lists
 * instead of changing the inputs. Game rules come from the injected config worker (minimum and
 * maximum ball counts, combination tables, bet prices) and from gameType, which picks the stake
 * ladders, option pricing and validation rules. update is the central recomputation: from a grid's
 * ball count it derives bet and option amounts, maxed flags, validity and multiple status.
 * Favorites pass through the store keyed by gameType, and updateFavorites always reloads the
 * stored list after adding or removing.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.disable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.enable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedStakeAmount
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.nextId
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.numbersSelected
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.reset
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleOption
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleSelect
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.unselect
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.updateStake
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.data.game.proxy.KNMaxed
import fr.taltanix.appfdj.common.core.data.game.proxy.isEmpty

class KNBetGridWorker(
    private val gameType: KNGameTypeEnum,
    private val betGridFavoritesStore: KNBetGridFavoritesStoreProtocol,
    private val betConfigWorker: KNBetConfigWorkerProtocol
) : KNBetGridWorkerProtocol {

    // Lazy
    private val gameConfigProperties by lazy { betConfigWorker.gameConfig.properties }

    // Methods
    override fun addEmptyGrid(grids: List<KNBetGridProxy>): List<KNBetGridProxy> {
        // Appends a fresh empty grid to a copy of the list. Using the current size as its index
        // keeps indexes contiguous, so three grids at 0..2 get a new one at 3.
        return grids.toMutableList().apply {
            this.add(
                element = toEmptyGamblingConfig(
                    id = grids.nextId(),
                    index = grids.size, // index.inc() => nextIndex. same as list.size.
                    stake = initStakes()
                )
            )
        }
    }

    suspend fun addToFavorites(grid: KNBetGridProxy) {
        betGridFavoritesStore.add(gameType = gameType, grid = grid)
    }

    override suspend fun fetchFavorites(): List<KNBetGridProxy> {
        // grid.numbers is a list of balls, so this resolves to the ball-list overload of
        // selectNumbers, which re-derives each ball's selected state by type and value.
        return betGridFavoritesStore.get(gameType).map { grid ->
            selectNumbers(grid = grid, numbers = grid.numbers)
        }
    }

    override fun getById(grids: List<KNBetGridProxy>, gridId: Int): KNBetGridProxy? {
        // Returns the first grid with that id, or null when none matches.
        return grids.find { grid -> grid.id == gridId }
    }

    /**
     * A side is maxed when its count equals the largest allowed combination, or equals the highest
     * count any combination allows for the other side's current count. For example, if
     * combinations with the grid's current specials allow at most 8 numbers and 8 are picked,
     * numbersMaxed is true. A null max combination only makes the first test false.
     */
    override fun getMaxedState(
        grid: KNBetGridProxy,
        betConfig: KNBetStateConfigProxy
    ): KNMaxed {
        val gridCount = grid.count()
        val combiNumbers = betConfigWorker.getCombiNumbers(gridCount.numbers)
        val combiSpecials = betConfigWorker.getCombiSpecials(gridCount.specials)
        val maxCombiNumbers = betConfigWorker.maxCombiNumbers
        val maxCombiSpecials = betConfigWorker.maxCombiSpecials

        return KNMaxed(
            numbersMaxed = maxCombiNumbers?.numbers == gridCount.numbers || combiSpecials.maxByOrNull { it.numbers }?.numbers == gridCount.numbers,
            specialsMaxed = maxCombiSpecials?.specials == gridCount.specials || combiNumbers.maxByOrNull { it.specials }?.specials == gridCount.specials
        )
    }

    override fun getNbSimple(grids: List<KNBetGridProxy>): Int = grids.sumOf { it.simple }

    /**
     * Counts simple grids as bet price divided by the minimum grid price, so a bet of 1000 with a
     * minimum of 250 gives 4. A missing bet counts as 0.
     */
    fun getNbSimple(count: KNCount, config: KNBetStateConfigProxy): Int {
        val minGridPrice = gameConfigProperties.minGridPrice
        val bet = config.getBet(count)
        return ((bet ?: 0L) / minGridPrice).toInt()
    }

    /**
     * Option price depends on the game: EUROMILLIONS charges 100 per simple grid, LOTO charges 80
     * per simple grid of the picked numbers plus one special, and KENO uses the selected stake
     * amount. All other games return 0.
     */
    fun getOptionAmount(grid: KNBetGridProxy, betConfig: KNBetStateConfigProxy): Long = when (gameType) {
        KNGameTypeEnum.EUROMILLIONS -> betConfigWorker.getBet(grid.count()).div(gameConfigProperties.minGridPrice)
            .times(100)
        KNGameTypeEnum.LOTO -> {
            // With nothing picked, the game's minimum number count is priced instead, so the
            // option still shows a non-zero amount.
            val nbSelected = grid.numbers.numbersSelected().size.takeIf { it > 0 } ?: gameConfigProperties.minNumbers.numbers
            getNbSimple(KNCount(numbers = nbSelected, specials = 1), betConfig).times(80).toLong()
        }
        KNGameTypeEnum.KENO -> grid.stakes.selectedStakeAmount.toLong()
        else -> 0L
    }

    /**
     * Uses the same formula as the LOTO option branch, whatever the game type.
     */
    override fun getSecondDrawAmount(grid: KNBetGridProxy, betConfig: KNBetStateConfigProxy): Long {
        val nbSelected = grid.numbers.numbersSelected().size.takeIf { it > 0 } ?: gameConfigProperties.minNumbers.numbers
        return getNbSimple(KNCount(numbers = nbSelected, specials = 1), betConfig).times(80).toLong()
    }

    override fun getSelectLast(grids: List<KNBetGridProxy>): List<KNBetGridProxy> {
        val lastIndex = grids.size.dec() // index.dec() => lastIndex. same as (list.size - 1).
        // Only the last grid ends up selected. On an empty list lastIndex is -1, so the result is
        // empty.
        return grids.mapIndexed { index, grid ->
            if (index == lastIndex) grid.select() else grid.unselect()
        }
    }

    override fun getSelected(grids: List<KNBetGridProxy>): KNBetGridProxy {
        // Throws NoSuchElementException when no grid is selected, so callers must keep at least
        // one grid selected.
        return grids.first { grid -> grid.selected }
    }


    override fun getSelectedClassics(grid: KNBetGridProxy): List<KNBetBallProxy> =
        grid.numbers.filter { it.selected && it.type == KNNumberTypeEnum.CLASSIC_NUMBER }

    override fun getSelectedNumbers(grid: KNBetGridProxy): List<KNBetBallProxy> =
        grid.numbers.filter { it.selected }

    fun getSelectedSpecials(grid: KNBetGridProxy): List<KNBetBallProxy> =
        grid.numbers.filter { it.selected && it.type == KNNumberTypeEnum.SPECIAL_NUMBER }

    override fun getStakesAmount(grids: List<KNBetGridProxy>): Short =
        grids.sumOf { it.stakes.selectedStakeAmount.toInt() }.toShort()

    override fun hasOption(grids: List<KNBetGridProxy>): Boolean =
        grids.any { grid -> grid.option }

    /**
     * Only KENO and AMIGO have stake ladders. In each, the first stake starts selected, and every
     * other game gets no stakes.
     */
    override fun initStakes(): List<KNBetStakeProxy> {
        return when (gameType) {
            KNGameTypeEnum.KENO -> {
                listOf(
                    KNBetStakeProxy(id = 0, amount = 100, selected = true),
                    KNBetStakeProxy(id = 1, amount = 200, selected = false),
                    KNBetStakeProxy(id = 2, amount = 300, selected = false),
                    KNBetStakeProxy(id = 3, amount = 500, selected = false),
                    KNBetStakeProxy(id = 4, amount = 1_000, selected = false)
                )
            }
            KNGameTypeEnum.AMIGO -> {
                listOf(
                    KNBetStakeProxy(id = 0, amount = 200, selected = true),
                    KNBetStakeProxy(id = 1, amount = 400, selected = false),
                    KNBetStakeProxy(id = 2, amount = 600, selected = false),
                    KNBetStakeProxy(id = 3, amount = 800, selected = false),
                    KNBetStakeProxy(id = 4, amount = 1_000, selected = false),
                    KNBetStakeProxy(id = 5, amount = 2_000, selected = false)
                )
            }
            else -> emptyList()
        }
    }

    /**
     * Requires both counts to equal the minimum exactly, whereas isMin below accepts any counts at
     * or above it.
     */
    override fun isExactMin(grid: KNBetGridProxy): Boolean {
        val minNumbers = gameConfigProperties.minNumbers
        val gridCount = grid.count()
        return (gridCount.numbers == minNumbers.numbers && gridCount.specials == minNumbers.specials)
    }

    override fun isMin(grid: KNBetGridProxy): Boolean {
        val minNumbers = gameConfigProperties.minNumbers
        val gridCount = grid.count()
        return (gridCount.numbers >= minNumbers.numbers && gridCount.specials >= minNumbers.specials)
    }

    override fun isMultiple(grid: KNBetGridProxy): Boolean {
        return isMultiple(count = grid.count())
    }

    /**
     * The lazy locals read config only in the branch that needs it. Loto-universe, EUROMILLIONS
     * and EURODREAMS grids must match a multiples entry on both counts, KENO on numbers alone, and
     * AMIGO must hold exactly the minimum numbers. Any other game is always valid.
     */
    fun isValid(grid: KNBetGridProxy): Boolean {
        val multiples by lazy { betConfigWorker.multiplesConfig }
        val minCount by lazy { gameConfigProperties.minNumbers }

        val gridCount = grid.count()
        return if (gameType.isLotoUniverse || gameType == KNGameTypeEnum.EUROMILLIONS || gameType == KNGameTypeEnum.EURODREAMS) {
            multiples.any { it.numbers == gridCount.numbers && it.specials == gridCount.specials }
        } else {
            when (gameType) {
                KNGameTypeEnum.KENO -> multiples.any { it.numbers == gridCount.numbers }
                KNGameTypeEnum.AMIGO -> gridCount.numbers == minCount.numbers
                else -> true
            }
        }
    }

    override fun remove(grids: List<KNBetGridProxy>, gridId: Int): List<KNBetGridProxy> {
        // After removal, indexes are renumbered from 0 so they stay contiguous.
        return grids
            .filter { grid -> grid.id != gridId }
            .mapIndexed { index, grid -> grid.copy(index = index) }
    }

    override fun removeEmpty(grids: List<KNBetGridProxy>): List<KNBetGridProxy> {
        // Drops grids with no balls picked. Unlike remove, it leaves the remaining indexes as they
        // were.
        return grids.filter { grid -> !grid.count().isEmpty() }
    }

    suspend fun removeFromFavorites(grid: KNBetGridProxy) {
        betGridFavoritesStore.remove(gameType = gameType, grid = grid)
    }

    override fun reset(grids: List<KNBetGridProxy>, gridId: Int): List<KNBetGridProxy> {
        return grids.map { grid -> if (grid.id == gridId) grid.reset(gameType) else grid }
    }

    /**
     * Empty grids are filtered out before selection, so a target grid with no balls picked is
     * removed instead of selected. Survivors are then reindexed from 0.
     */
    override fun select(grids: List<KNBetGridProxy>, gridId: Int): List<KNBetGridProxy> {
        return grids
            .filter { grid -> !grid.count().isEmpty() }
            .map { grid -> if (grid.id == gridId) grid.select() else grid.unselect() }
            .mapIndexed { index, grid -> grid.copy(index = index) }
    }

    /**
     * A ball is selected when its value appears in the list for its own type, and every other ball
     * is reset. With numbers [3, 7] and specials [2], only classics 3 and 7 and special 2 stay
     * picked.
     */
    override fun selectNumbers(
        grid: KNBetGridProxy,
        numbers: List<Int>,
        specials: List<Int>
    ): KNBetGridProxy {
        return grid.copy(
            numbers = grid.numbers.map { ball ->
                when {
                    ball.type == KNNumberTypeEnum.CLASSIC_NUMBER && numbers.contains(ball.value) -> ball.select()
                    ball.type == KNNumberTypeEnum.SPECIAL_NUMBER && specials.contains(ball.value) -> ball.select()
                    else -> ball.reset()
                }
            },
        )
    }

    override fun selectSecondaryNumbers(grid: KNBetGridProxy, numbers: List<KNBetBallProxy>): KNBetGridProxy {
        val classics = numbers.filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER }.map { it.value }
        // A null secondaryNumbers list stays null. Only classic values from the input count, so
        // special balls passed in are ignored.
        return grid.copy(
            secondaryNumbers = grid.secondaryNumbers?.map { ball ->
                when {
                    ball.type == KNNumberTypeEnum.CLASSIC_NUMBER && classics.contains(ball.value) -> ball.select()
                    else -> ball.reset()
                }
            }
        )
    }

    /**
     * Acts like a radio group: the stake whose id matches becomes selected and all others
     * unselected, so an unknown stake id leaves none selected.
     */
    override fun selectStake(grids: List<KNBetGridProxy>, gridId: Int, stake: KNBetStakeProxy): List<KNBetGridProxy> = grids.map { grid ->
        if (grid.id == gridId) {
            val newStakes = grid.stakes.map { s ->
                if (s.id == stake.id) s.select() else s.unselect()
            }
            grid.copy(stakes = newStakes)
        }
        else grid
    }

    override fun toEmptyGamblingConfig(
        id: Int,
        index: Int,
        selected: Boolean,
        option: Boolean,
        stake: List<KNBetStakeProxy>
    ): KNBetGridProxy {
        val maxNumbers = gameConfigProperties.maxNumbers
        val balls: MutableList<KNBetBallProxy> = mutableListOf()
        // Ball ids run on across both loops while values restart at 1. With 49 numbers and 10
        // specials, classics get ids 0–48 with values 1–49, and specials get ids 49–58 with values
        // 1–10.
        var ballId = 0

        // A maximum of 0 gives an empty range, so no balls of that type are created.
        for (i in 1..maxNumbers.numbers) {
            balls.add(
                KNBetBallProxy(
                    type = KNNumberTypeEnum.CLASSIC_NUMBER,
                    ballId = ballId,
                    gridId = id,
                    value = i
                )
            )
            ballId++
        }
        for (i in 1..maxNumbers.specials) {
            balls.add(
                KNBetBallProxy(
                    type = KNNumberTypeEnum.SPECIAL_NUMBER,
                    ballId = ballId,
                    gridId = id,
                    value = i
                )
            )
            ballId++
        }
        return KNBetGridProxy(
            id = id,
            index = index,
            selected = selected,
            numbers = balls,
            option = option,
            stakes = stake
        )
    }

    /**
     * Rebuilds the ball list for the current game config while keeping the picks by value. Picked
     * values above the new maximum are dropped, and the grid is marked valid without calling
     * isValid.
     */
    override fun toGamblingConfig(
        id: Int,
        index: Int,
        grid: KNBetGridProxy
    ): KNBetGridProxy {
        val maxNumbers = gameConfigProperties.maxNumbers
        val balls: MutableList<KNBetBallProxy> = mutableListOf()
        var ballId = 0

        for (i in 1..maxNumbers.numbers) {
            val selected = getSelectedClassics(grid).map { it.value }
            balls.add(
                KNBetBallProxy(
                    type = KNNumberTypeEnum.CLASSIC_NUMBER,
                    ballId = ballId,
                    gridId = id,
                    value = i,
                    selected = selected.contains(i)
                )
            )
            ballId++
        }
        for (i in 1..maxNumbers.specials) {
            val selected = getSelectedSpecials(grid).map { it.value }
            balls.add(
                KNBetBallProxy(
                    type = KNNumberTypeEnum.SPECIAL_NUMBER,
                    ballId = ballId,
                    gridId = id,
                    value = i,
                    selected = selected.contains(i)
                )
            )
            ballId++
        }
        // copy keeps every other field of the source grid, such as stakes, option and favorite.
        return grid.copy(id = id, index = index, numbers = balls, valid = true)
    }

    override fun toggleOption(grids: List<KNBetGridProxy>, ids: List<Int>): List<KNBetGridProxy> {
        return grids.map { grid ->
            if (ids.contains(grid.id)) grid.toggleOption()
            else grid
        }
    }

    override fun toggleSelectBall(
        grids: List<KNBetGridProxy>,
        gridId: Int,
        ballId: Int
    ): List<KNBetGridProxy> {
        // Only the grid with gridId changes, and the ball to flip is located by ballId through the
        // toggleSelect extension.
        return grids.map { grid ->
            if (grid.id == gridId)
                // A manual ball toggle clears favorite.
                grid.copy(
                    numbers = grid.numbers.toggleSelect(ballId),
                    favorite = false
                )
            else grid
        }
    }

    /**
     * After the toggle, once the number of selected grids reaches maxGrids, every unselected grid
     * is disabled. Below that limit, unselected grids are re-enabled. With maxGrids 3, selecting a
     * third grid disables the rest, and unselecting one re-enables them. Selected grids keep their
     * disabled flag as it was.
     */
    override fun toogleSelect(grids: List<KNBetGridProxy>, gridId: Int, maxGrids: Int): List<KNBetGridProxy> {
        return grids
            .map { grid -> if (grid.id == gridId) grid.toggleSelect() else grid }
            .let { toggled ->
                val maxed = toggled.count { grid -> grid.selected } >= maxGrids
                toggled.map { grid -> if (!grid.selected) grid.copy(disabled = maxed) else grid }
            }
    }

    /**
     * KENO and AMIGO are priced from the selected stake, and other games from the bet price of the
     * ball count, with the option amount added in every game. validity, multiple and simple count
     * use the input grid, whose picks this method leaves unchanged.
     */
    override fun update(grid: KNBetGridProxy, betConfig: KNBetStateConfigProxy): KNBetGridProxy {
        val minNumbers = gameConfigProperties.minNumbers
        val bet = betConfigWorker.getBet(grid.count())
        val optionAmount = if (grid.option) getOptionAmount(grid, betConfig) else 0L
        val maxedState = getMaxedState(grid, betConfig)
        // The stake ladder is rebuilt from the currently selected amount before it is priced.
        val stakes = KNBetStakeProxy.updateStake(gameType, grid.stakes.selectedStakeAmount)
        // The stake is charged only once the minimum count of numbers is picked. For example, if
        // the minimum is 2 and one number is picked, the stake amount is 0.
        val stakeAmount = if (grid.numbers.numbersSelected().size >= minNumbers.numbers) stakes.selectedStakeAmount.toLong() else 0L
        val amount = (if (gameType == KNGameTypeEnum.KENO || gameType == KNGameTypeEnum.AMIGO) stakeAmount else bet) + optionAmount
        return grid.copy(
            numbers = grid.numbers.map { number ->
                val maxed = if (number.type == KNNumberTypeEnum.CLASSIC_NUMBER) maxedState.numbersMaxed else maxedState.specialsMaxed
                // On a maxed side, unpicked balls are disabled so no more can be added. Picked
                // balls, and balls on a side that is not maxed, are enabled.
                if (maxed && !number.selected) number.disable() else number.enable()
            },
            amount = amount,
            optionsAmount = optionAmount,
            simple = betConfigWorker.getSimple(grid.count()),
            valid = isValid(grid),
            multiple = isMultiple(grid),
            stakes = stakes
        )
    }

    /**
     * The grid's favorite flag decides between removing and adding. The freshly fetched list is
     * then returned so callers see the store's state.
     */
    override suspend fun updateFavorites(grid: KNBetGridProxy): List<KNBetGridProxy> {
        if (grid.favorite) removeFromFavorites(grid)
        else addToFavorites(grid)

        return fetchFavorites()
    }

    /**
     * A grid is multiple when it goes above the minimum on one side and holds at least the minimum
     * on the other. With a minimum of 5+1, 6+1 and 5+2 are multiple, while 5+1 and 6+0 are not.
     */
    override fun isMultiple(count: KNCount): Boolean {
        val minNumbers = gameConfigProperties.minNumbers
        return (count.numbers > minNumbers.numbers && count.specials >= minNumbers.specials) || (count.numbers >= minNumbers.numbers && count.specials > minNumbers.specials)
    }

    /**
     * Splits the given balls by type and matches on value only, so the selected flag of the input
     * balls plays no part.
     */
    override fun selectNumbers(grid: KNBetGridProxy, numbers: List<KNBetBallProxy>): KNBetGridProxy {
        val classics = numbers.filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER }.map { it.value }
        val specials = numbers.filter { it.type == KNNumberTypeEnum.SPECIAL_NUMBER }.map { it.value }
        return grid.copy(
            numbers = grid.numbers.map { ball ->
                when {
                    ball.type == KNNumberTypeEnum.CLASSIC_NUMBER && classics.contains(ball.value) -> ball.select()
                    ball.type == KNNumberTypeEnum.SPECIAL_NUMBER && specials.contains(ball.value) -> ball.select()
                    else -> ball.reset()
                }
            },
        )
    }

    companion object
}
