/*
 * Turns two kinds of recurring-bet data into a single KNBetProxy shape. The first path reads
 * tilde-separated grid, multiplier and stake strings from a KNBetJalvaRel. It takes an id, dates
 * and status from a KNSelsaRixProxy and hands the parsed grids, Joker Plus entries and draw mask
 * to injected mappers. The second path builds the subscription itself from a KNZalveLia's days of
 * the week. It derives status flags, amounts and Loto add-ons directly. Both paths mark the result
 * with jalvaRel = true.
 */
package fr.taltanix.appfdj.common.bets.details.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.data.api.KNBetJalvaRel
import fr.taltanix.appfdj.common.bets.details.data.api.KNBetJalvaRelDetails
import fr.taltanix.appfdj.common.bets.details.data.api.toGrid
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaDayOfWeek
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaStatus
import fr.taltanix.appfdj.common.bets.history.data.api.sto.toAmount
import fr.taltanix.appfdj.common.bets.history.data.api.sto.toKNGameType
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetGrid
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNStake
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodSum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * gameType picks which injected grid and subscription mappers are used. It also decides which grid
 * flag the multiplier strings fill.
 */
class KNBetJalvaRelDetailsMapper(
    override val di: DI,
    private val gameType: KNGameTypeEnum
) : KNBetJalvaRelDetailsMapperProtocol, DIAware {
    /**
     * Kodein resolves these lazily on first access, and gameType is passed as the factory
     * argument.
     */
    private val betCoreSubscriptionMapper by instance<KNGameTypeEnum, KNBetCoreSubscriptionMapperProtocol>(arg = gameType)
    private val betJokerPlusMapper by instance<KNBetJokerPlusMapperProtocol>()
    private val betGridMapper by instance<KNGameTypeEnum, KNBetGridMapperProtocol>(arg = gameType)
    private val betDrawMaskWorker by instance<KNBetDrawMaskWorkerProtocol>()
    private val dateHelper by instance<KNDateHelperProtocol>()

    /**
     * Returns the first entry coded Loto2019 or EuroMillions2016, or null if neither is present.
     */
    private fun List<KNBetJalvaRelDetails>.filterLotoEuml() =
        this.firstOrNull { it.code == "Loto2019" || it.code == "EuroMillions2016" }


    /**
     * Example: grids "A1,A5,B2~A3,B7" with prefix "A" gives [[1,5],[3]], and with "B" gives
     * [[2],[7]]. The result is null when grids is null, and toInt throws if what follows the
     * prefix is not a number.
     */
    private fun KNBetJalvaRelDetails.getNumbers(prefix: String) =
        this.grids?.split("~")?.map { grid ->
            grid.split(",").filter { it.startsWith(prefix) }.map { it.replace(prefix, "").toInt() }
        }

    private fun getGrids(betJalvaRel: KNBetJalvaRel, betConfig: KNBetStateConfigProxy?): List<KNBetGridProxy> {
        // The main-number, star and multiplier lists are matched by grid position, so the third
        // list entry of each belongs to the third grid.
        val mainGrids = betJalvaRel.bets?.filterLotoEuml()?.getNumbers("A")
        val starGrids = betJalvaRel.bets?.filterLotoEuml()?.getNumbers("B")
        // Example: "1~0" becomes [true,false].
        val multipliers = betJalvaRel.bets?.filterLotoEuml()?.multipliers?.split("~")?.map { it == "1" }

        // With no matching bet entry, mainGrids is null and the mapper receives an empty list.
        val grids = mainGrids?.mapIndexed { index, numbers ->
            val star = starGrids?.getOrNull(index)
            // The same multiplier flag becomes _secondDraw for LOTO or _plusStar for EUROMILLIONS.
            // Any other game type leaves both null, as does a missing index.
            val isLotoMatch = multipliers?.getOrNull(index)?.takeIf { gameType == KNGameTypeEnum.LOTO }
            val isEuroMillionsPlus = multipliers?.getOrNull(index)?.takeIf { gameType == KNGameTypeEnum.EUROMILLIONS }
            KNBetGrid(
                _numbers = numbers,
                _starNumbers = star,
                _plusStar = isEuroMillionsPlus,
                _secondDraw = isLotoMatch
            )
        } ?: emptyList()

        return betGridMapper.toGridsProxy(grids, betConfig = betConfig)

    }

    private fun getJokerPlus(betJalvaRel: KNBetJalvaRel): List<KNBetJokerPlusProxy> {
        // Only the first entry coded NewJokerPlus is used.
        val jokerPlus = betJalvaRel.bets?.firstOrNull { it.code == "NewJokerPlus" }

        // Example: stakes "2~3" with multipliers "1" gives two entries, plusMinus true then false,
        // because a missing multiplier defaults to false.
        val stakes = jokerPlus?.stakes?.split("~")?.map { it.toInt() }
        val multipliers = jokerPlus?.multipliers?.split("~")?.map { it == "1" }

        // This stays null when there is no Joker Plus entry or it has no stakes, and that null is
        // passed on to the mapper.
        val jokerPlusList = stakes?.mapIndexed { index, it ->
            KNBetJokerPlus(
                plusMinus = multipliers?.getOrNull(index) ?: false,
                stake = KNStake(it)
            )
        }

        return betJokerPlusMapper.toBetJokerPlusProxy(jokerPlusList)
    }

    private fun getSubscription(betJalvaRel: KNBetJalvaRel): KNBetSubscriptionProxy {
        // The single draw-mask string becomes a one-element list. A null mask gives an empty list.
        val drawMasks = betJalvaRel.drawMask?.let { listOf(it.toInt()) } ?: emptyList()
        return betCoreSubscriptionMapper.toSubscriptionProxy(drawMasks)
    }

    /**
     * The subscription is built first because the total amount depends on its selected periods.
     * Example: an amount value of 5 with a selectedPeriodSum of 3 gives 15. A missing amount gives
     * 0.
     */
    override fun toBetJalvaRelProxy(betJalvaRel: KNBetJalvaRel, history: KNSelsaRixProxy, betConfig: KNBetStateConfigProxy?): KNBetProxy {
        val subscription = getSubscription(betJalvaRel)
        return KNBetProxy(
            gameType = history.gameType,
            grids = getGrids(betJalvaRel, betConfig),
            jokerPlus = getJokerPlus(betJalvaRel),
            subscription = subscription,
            betId = history.id.toString(),
            amount = betJalvaRel.amount?.value?.times(subscription.selectedPeriodSum()) ?: 0,
            validationDateV2 = history.creationDateV2,
            validationDate = history.creationDate,
            jalvaRel = true,
            status = history.status
        )
    }

    override fun toBetJalvaRelProxy(betJalvaRel: KNZalveLia): KNBetProxy {
        // Each chosen weekday becomes a selected mask from the worker, numbered Sunday 0 through
        // Saturday 6.
        val drawMask = betJalvaRel.drawOfTheWeek.map {
            KNMaskProxy(
                mask = when (it) {
                    KNZalveLiaDayOfWeek.MONDAY -> betDrawMaskWorker.getDrawMaskFromDay(1)
                    KNZalveLiaDayOfWeek.TUESDAY -> betDrawMaskWorker.getDrawMaskFromDay(2)
                    KNZalveLiaDayOfWeek.WEDNESDAY -> betDrawMaskWorker.getDrawMaskFromDay(3)
                    KNZalveLiaDayOfWeek.THURSDAY -> betDrawMaskWorker.getDrawMaskFromDay(4)
                    KNZalveLiaDayOfWeek.FRIDAY -> betDrawMaskWorker.getDrawMaskFromDay(5)
                    KNZalveLiaDayOfWeek.SATURDAY -> betDrawMaskWorker.getDrawMaskFromDay(6)
                    KNZalveLiaDayOfWeek.SUNDAY -> betDrawMaskWorker.getDrawMaskFromDay(0)
                },
                selected = true
            )
        }

        val subscription =
            KNBetSubscriptionProxy(
                periods = drawMask,
                durations = listOf(KNMaskProxy(mask = drawMask.sumOf { it.mask }, selected = true)),
                jalvaRel = true
            )

        val type = betJalvaRel.gameType.toKNGameType()

        // Grids and the game type both come from the converted gameType, so boards are read
        // according to that type.
        return KNBetProxy(
            gameType = type,
            subscription = subscription,
            validationDate = betJalvaRel.createdAt,
            jalvaRel = true,
            status = KNBetStatusProxy(
                suspended = betJalvaRel.status == KNZalveLiaStatus.SUSPENDED,
                cancelled = betJalvaRel.status == KNZalveLiaStatus.REJECTED,
                inProgress = betJalvaRel.status == KNZalveLiaStatus.ACTIVATED,
                claimed = betJalvaRel.status == KNZalveLiaStatus.CLAIMED,
                closed = betJalvaRel.status == KNZalveLiaStatus.CLOSED
            ),
            amount = betJalvaRel.stakeAmounts.toAmount() + (betJalvaRel.addons?.sumOf { it.stakeAmounts.toAmount() } ?: 0),
            betId = betJalvaRel.id,
            grids = betJalvaRel.boards.toGrid(type),
            jokerPlus = if (type == KNGameTypeEnum.LOTO) {
                // Add-ons are sorted by mark and become Joker Plus entries only for LOTO. Other
                // types get an empty list.
                betJalvaRel.addons?.sortedBy { it.mark }?.map {
                    // A non-empty options list marks the guarantee option, and a null list counts
                    // as not selected.
                    val isGuaranteeSelected = it.options?.isNotEmpty() ?: false
                    // With the guarantee, half the add-on amount counts as the stake. That value
                    // is then spread over the selected days and truncated to a whole number.
                    // Example: an amount of 10 with the guarantee over 2 days gives 5 / 2 = 2.
                    val d = if (isGuaranteeSelected) (it.stakeAmounts.toAmount() / 2) else (it.stakeAmounts.toAmount())
                    KNBetJokerPlusProxy(
                        selected = true,
                        option = isGuaranteeSelected,
                        stakes = listOf(
                            KNBetStakeProxy(
                                amount = (d / drawMask.size).toInt().toShort(),
                                selected = true
                            )
                        )
                    )
                } ?: emptyList()
            } else emptyList()

        )
    }

}
