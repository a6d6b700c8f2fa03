package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetGrid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * Default [KNBetGridMapperProtocol]
 *
 * @property betBallMapper [KNBetBallMapperProtocol]
 * @property betGridWorker [KNBetGridWorkerProtocol]
 */
internal class KNBetGridMapper(
    private val betBallMapper: KNBetBallMapperProtocol,
    private val betGridWorker: KNBetGridWorkerProtocol
) : KNBetGridMapperProtocol {

    // == KNBetGridMapperProtocol == //
    override fun toGridsProxy(bet: KNBet, betConfig: KNBetStateConfigProxy?): List<KNBetGridProxy> =
        toGridsProxy(bet.betRequest?.grids.orEmpty(), bet.rejectedGrids.orEmpty(), betConfig)

    override fun toGridsProxy(
        grids: List<KNBetGrid>,
        rejectedGrids: List<Int>,
        betConfig: KNBetStateConfigProxy?
    ): List<KNBetGridProxy> =
        buildList {
            // rejectedGrids holds 1-based positions while indexGrid is 0-based, hence the +1. id
            // and index keep the position in the source list, so with three grids and
            // rejectedGrids [2], the kept grids have ids 0 and 2.
            grids.forEachIndexed { indexGrid, grid ->
                if (rejectedGrids.contains(indexGrid + 1).not()) {
                    // apply returns its non-null receiver, so run only happens when betConfig is
                    // null. In that case the grid skips betGridWorker.update.
                    betConfig?.apply {
                        add(toGridProxy(grid, indexGrid, indexGrid, betConfig))
                    } ?: run {
                        add(toGridProxy(grid, indexGrid, indexGrid))
                    }
                }
            }
        }

    override fun toRejectedGridsProxy(bet: KNBet, betConfig: KNBetStateConfigProxy?): List<KNBetGridProxy> =
        buildList {
            val rejectedGids: List<Int>? = bet.rejectedGrids
            bet.betRequest?.grids?.forEachIndexed { indexGrid, grid ->
                when {
                    // A null rejectedGrids list counts no grid as rejected. Grids are only
                    // added when betConfig is non-null, so a null config always yields an empty
                    // list.
                    rejectedGids?.contains(indexGrid + 1) == true -> betConfig?.let {
                        add(
                            toGridProxy(
                                grid = grid,
                                id = indexGrid,
                                index = indexGrid,
                                betConfig = betConfig
                            )
                        )
                    }
                }
            }
        }

    /**
     * Transform [KNBetGrid] to [KNBetGridProxy]
     *
     * @param grid [KNBetGrid]
     * @param id [Int]
     * @param index [Int]
     *
     * @return [KNBetGridProxy]
     */
    fun toGridProxy(grid: KNBetGrid, id: Int, index: Int): KNBetGridProxy {
        val balls = toBallsProxy(grid, id)
        // Secondary balls exist only for second-draw grids. They reuse the classic numbers without
        // the special numbers; otherwise the value is null.
        val secondaryBalls = grid.takeIf { it.secondDraw }?.let { toSecondaryBallsProxy(it, id) }
        // This is decided from the main balls, which hold classic and special numbers together.
        val isMultiple = betGridWorker.isMultiple(balls.count())
        // Any one of these three grid options marks the grid as containing a multiplier.
        val containsMultiplier = grid.hasMultiplier || grid.plusStar || grid.secondDraw
        val stakes = toStakesProxy(stake = grid.stake)

        return KNBetGridProxy(
            id = id,
            index = index,
            numbers = balls,
            secondaryNumbers = secondaryBalls,
            multiple = isMultiple,
            option = containsMultiplier,
            stakes = stakes
        )
    }

    /**
     * Transform [KNBetGrid] to [KNBetGridProxy]
     *
     * @param grid [KNBetGrid]
     * @param id [Int]
     * @param index [Int]
     * @param betConfig [KNBetStateConfigProxy]
     *
     * @return [KNBetGridProxy]
     */
    fun toGridProxy(grid: KNBetGrid, id: Int, index: Int, betConfig: KNBetStateConfigProxy): KNBetGridProxy {
        val gridProxy = toGridProxy(grid, id, index)
        return betGridWorker.update(gridProxy, betConfig)
    }

    /**
     * Transform [KNBetGrid] to main [KNBetBallProxy]
     *
     * @param grid [KNBetGrid]
     * @param id [Int]
     *
     * @return list of [KNBetBallProxy]
     */
    fun toBallsProxy(grid: KNBetGrid, id: Int): List<KNBetBallProxy> =
        buildList {
            // Classic numbers come first, then special numbers. Every ball is built as selected.
            addAll(
                betBallMapper.toBallsProxy(
                    numbers = grid.numbers,
                    gridId = id,
                    type = KNNumberTypeEnum.CLASSIC_NUMBER,
                    selected = true
                )
            )

            addAll(
                betBallMapper.toBallsProxy(
                    numbers = grid.specialNumbers,
                    gridId = id,
                    type = KNNumberTypeEnum.SPECIAL_NUMBER,
                    selected = true
                )
            )
        }

    /**
     * Transform [KNBetGrid] to secondary [KNBetBallProxy]
     *
     * @param grid [KNBetGrid]
     * @param id [Int]
     *
     * @return list of [KNBetBallProxy]
     */
    fun toSecondaryBallsProxy(grid: KNBetGrid, id: Int): List<KNBetBallProxy> =
        betBallMapper.toBallsProxy(
            numbers = grid.numbers,
            gridId = id,
            type = KNNumberTypeEnum.CLASSIC_NUMBER,
            selected = true
        )

    /**
     * Transform a stake to list of [KNBetStakeProxy], selecting the matching one (or the first if none matches)
     *
     * @param stake [Short]
     *
     * @return list of [KNBetStakeProxy]
     */
    fun toStakesProxy(stake: Short): List<KNBetStakeProxy> {
        val initStakes = betGridWorker.initStakes()
        // The matching stake is selected; if none matches, the first stake is. With amounts [1, 2,
        // 5], stake 2 selects the second entry and stake 3 selects the first. && binds tighter
        // than ||, and an empty initStakes gives an empty list.
        val containsStake: Boolean = initStakes.any { it.amount == stake }

        return initStakes.mapIndexed { index, proxy ->
            proxy.copy(selected = proxy.amount == stake || !containsStake && index == 0)
        }
    }
}
