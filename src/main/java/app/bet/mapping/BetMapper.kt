/*
 * Converts domain bets into the KN proxy and recap types. toBetProxy builds a KNBetProxy from a
 * Bet's grids, with every ball marked selected, plus its Joker Plus entries and their stakes.
 * toRecapDemat and toCatalogRecap both wrap grids from toGridProxy, with balls unselected, in a
 * KNBetRecapDematDetail. The first adds subscription draw masks and Joker Plus stakes, and the
 * second leaves both null and sets groupGame to false. Every grid goes through toGridProxy and
 * toBallProxies, and the class holds no state, so its methods can be called in any order.
 */
package app.bet.mapping

import app.bet.convert.extractNumbers
import app.bet.convert.getJokerPlusList
import app.bet.convert.isLotoOptionEnabled
import app.bet.convert.isOptionSelected
import app.bet.subscription.SubscriptionMasks
import app.betting.model.GameType
import mapper.toKNGameType
import mapper.toKNGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetDematJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDematDetail
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetSubscription

class BetMapper {

    /**
     * Lists classic numbers before special numbers, all with the same selected flag. A null
     * special list adds no balls, and any string that is not an integer makes toInt throw
     * NumberFormatException.
     */
    private fun toBallProxies(
        classicNumbers: List<String>,
        specialNumbers: List<String>?,
        ballSelected: Boolean
    ): List<KNBetBallProxy> {
        val balls = mutableListOf<KNBetBallProxy>()
        classicNumbers.forEach {
            balls += KNBetBallProxy(
                 type = KNNumberTypeEnum.CLASSIC_NUMBER,
                value = it.toInt(), selected = ballSelected
            )
        }
        specialNumbers?.forEach {
            balls += KNBetBallProxy(
                type = KNNumberTypeEnum.SPECIAL_NUMBER,
                value = it.toInt(), selected = ballSelected
            )
        }
        return balls
    }

    /**
     * Converts each Joker Plus selected stake by dividing it by 100, then halving it when option
     * is set, and drops any fraction: 400 gives 4, or 2 with option.
     */
    private fun toJokerPlusDemat(bet: Bet): List<KNBetDematJokerPlus> =
        bet.getJokerPlusList().map { jp ->
            KNBetDematJokerPlus(
                plusMinus = jp.option,
                stake = ( if (jp.option) jp.selectedStakeValue/100 / 2 else jp.selectedStakeValue/100 ).toInt()
            )
        }

    /**
     * Only day and week subscriptions produce draw masks, and by-draw and by-hour give an empty
     * list. The when has no else, so a new BetSubscription subtype needs a branch here.
     */
    private fun subscriptionDraws(sub: BetSubscription): List<Int> = when (sub) {
        is BetSubscription.ByDraw  -> emptyList()
        is BetSubscription.ByDay   -> SubscriptionMasks.buildDayMasks(sub)
        is BetSubscription.ByWeek  -> SubscriptionMasks.buildWeekMasks(sub)
        is BetSubscription.ByHour -> emptyList()
    }

    // --------------------- mapping principal -------------------------------
    fun toBetProxy(bet: Bet): KNBetProxy {

        val gameType = bet.toKNGameType()

        // Balls are marked selected here, whereas both recap builders keep the default of false.
        val grids = bet.grids.map { toGridProxy(it, true) }

        // Joker Plus ids are their list positions, and stake ids are their positions within each
        // entry, both converted with toByte. Amounts go through toInt().toShort(), which keeps
        // only the low 16 bits, so values above 32767 wrap.
        val jokerPlusProxies = bet.getJokerPlusList().mapIndexed{ index, jokerPlus ->
            
            val stakeList = jokerPlus.stakes.mapIndexed { stakeIndex, stake ->
                KNBetStakeProxy(id = stakeIndex.toByte(), amount = stake.value.toInt().toShort(),
                    selected = stake.selected)
            }

            KNBetJokerPlusProxy(
                id = index.toByte(),
                selected = jokerPlus.selected,
                option = jokerPlus.option,
                stakes = stakeList,
            )
        }

        return KNBetProxy(
            gameType = gameType,
            grids = grids,
            jokerPlus = jokerPlusProxies,
        )
    }

    /**
     * Convertit une `BetGrid` en `KNBetGridProxy`.
     */
    fun toGridProxy(
        grid: BetGrid,
        ballSelected: Boolean = false
    ): KNBetGridProxy {
        // The grid's stake becomes its only stake entry, always selected, and is narrowed to Short
        // in the same way as Joker Plus amounts.
        val stake = grid.stake.toInt().toShort()

        val stakes = listOf(
            KNBetStakeProxy(
                amount = stake,
                selected = true
            )
        )

        // Special numbers come from extractNumbers, and when it returns null the grid gets only
        // classic balls.
        val balls = toBallProxies(grid.numbers, grid.extractNumbers(), ballSelected)
        val option  = grid.isOptionSelected
        // A grid with no creation type is reported as MANUAL.
        val creationType = grid.creationType?.toKNGridCreationType() ?: KNBetGridCreationType.MANUAL


        // valid is always true, whatever the number of balls.
        return KNBetGridProxy(
            stakes = stakes,
            numbers = balls,
            valid = true,
            option = option,
            creationType = creationType
        )
    }


    fun toRecapDemat(
        bet: Bet,
        isOnlineMode: Boolean
    ): KNBetRecapDemat {
        val gameType = bet.toKNGameType()
        // Only Loto group games enable the option.
        val hasLotoOption = bet.isLotoOptionEnabled()
        val pari = KNBetRecapDematDetail(
            grids = bet.grids.map { toGridProxy(it) },
            drawMasks = subscriptionDraws(bet.subscription),
            jokerPlus = toJokerPlusDemat(bet),
        )
        return KNBetRecapDemat(
            gameType = gameType,
            preference = if (isOnlineMode) KNBetPreferenceEnum.ONLINE else KNBetPreferenceEnum.RETAIL,
            betDetail = pari,
            groupGame = hasLotoOption
        )

    }




    /** Construit un `KNBetRecapDemat` à partir d’un catalogue (liste de grilles). */
    fun toCatalogRecap(
        catalogGameType: GameType,
        grids: List<BetGrid>,
        isOnlineMode: Boolean
    ): KNBetRecapDemat {
        val gameType = catalogGameType.toKNGameType()
        val pari = KNBetRecapDematDetail(
            grids = grids.map { toGridProxy(it) },
            drawMasks = null,
            jokerPlus = null
        )
        return KNBetRecapDemat(
            gameType = gameType,
            preference = if (isOnlineMode) KNBetPreferenceEnum.ONLINE else KNBetPreferenceEnum.RETAIL,
            betDetail = pari,
            groupGame = false
        )
    }
}
