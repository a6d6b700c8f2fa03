/*
 * Builds a domain Bet from a KNBetPreparationProxy. createBet keeps only the selected periods,
 * then switches on the game type and hands one per-game builder the proxy's grids, amount,
 * duration size, jalvaRel flag and the current date. Each builder converts the grids through
 * CommonBetGridToBetGridMapper and keeps only the grid subtype that matches its bet. It sizes the
 * raffle codes from the grids' summed simple counts. Builders that carry a subscription go through
 * createSubscription, which decodes the draw masks into day numbers and picks either a weekly or
 * an unlimited subscription.
 */
package app.bet.mapping

import app.util.GetCurrentDateUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.bet.data.model.bet.Duration
import fr.taltanix.domain.bet.data.model.bet.Period
import lottery.format.DrawMaskDecoder
import java.time.DayOfWeek
import java.time.OffsetDateTime

/**
 * Holds no mutable state. Its only collaborators are the grid mapper and the date use case, and
 * each branch of createBet reads the date once.
 */
class BetPreparationMapper(
    private val commonBetGridToBetGridMapper: CommonBetGridToBetGridMapper,
    private val getCurrentDateUseCase: GetCurrentDateUseCase
) {
    /**
     * Grids the mapper returns null for are dropped, and any that map to a subtype other than
     * BetGrid.Edms are filtered out, so the bet can hold fewer grids than the proxy. The id comes
     * from the request UUID, and externalId and draws start empty.
     */
    private fun createEdms(
        betRequestUUID: String,
        gameType: KNGameTypeEnum,
        grids: List<KNBetGridProxy>,
        nbCodes: Int,
        masks: List<Int>,
        weeks: Int,
        stake: Long,
        date: OffsetDateTime,
        jalvaRel: Boolean
    ): BetEdms<*> = BetEdms(
        id = betRequestUUID,
        grids = grids.mapNotNull { commonBetGridToBetGridMapper.toBetGrid(gameType = gameType, knBetGridProxy = it) }.filterIsInstance<BetGrid.Edms>(),
        subscription = createSubscription(weeks, masks, jalvaRel),
        stake = stake,
        validationDate = date,
        externalId = "",
        draws = emptyList(),
        raffleCodes = BetCodes<Code>(nbCodes = nbCodes)
    )
    /**
     * The raffle codes and the My Million codes get the same nbCodes.
     */
    private fun createEuml(
        betRequestUUID: String,
        gameType: KNGameTypeEnum,
        grids: List<KNBetGridProxy>,
        nbCodes: Int,
        masks: List<Int>,
        weeks: Int,
        stake: Long,
        date: OffsetDateTime,
        jalvaRel: Boolean
    ): BetEuml<*> = BetEuml(
        id = betRequestUUID,
        grids = grids.mapNotNull { commonBetGridToBetGridMapper.toBetGrid(gameType = gameType, knBetGridProxy = it) }.filterIsInstance<BetGrid.Euml>(),
        subscription = createSubscription(weeks, masks, jalvaRel),
        stake = stake,
        validationDate = date,
        externalId = "",
        draws = emptyList(),
        raffleCodes = BetCodes<Code>(nbCodes = nbCodes),
        myMillionCodes = BetCodes(nbCodes = nbCodes)
    )
    /**
     * Grids and subscription are handled as in createEdms, plus exactly two joker-plus entries
     * built from jokerPlus[0] and jokerPlus[1]. A list shorter than two throws
     * IndexOutOfBoundsException, and any entries past the second are ignored. Inside the stakes
     * lambdas, stake names the joker stake and shadows the bet's stake parameter. Each joker stake
     * amount is converted with toLong.
     */
    private fun createClassicLoto(
        betRequestUUID: String,
        gameType: KNGameTypeEnum,
        grids: List<KNBetGridProxy>,
        nbCodes: Int,
        masks: List<Int>,
        weeks: Int,
        stake: Long,
        date: OffsetDateTime,
        jokerPlus: List<KNBetJokerPlusProxy>,
        jalvaRel: Boolean
    ): BetLoto.Classic<*> = BetLoto.Classic(
        id = betRequestUUID,
        grids = grids.mapNotNull { commonBetGridToBetGridMapper.toBetGrid(gameType = gameType, knBetGridProxy = it) }.filterIsInstance<BetGrid.Loto.Classic>(),
        subscription = createSubscription(weeks, masks, jalvaRel),
        stake = stake,
        validationDate = date,
        externalId = "",
        draws = emptyList(),
        raffleCodes = BetCodes<Code>(nbCodes = nbCodes),
        jokerPluses = listOf(
            BetJokerPlus(
                option = jokerPlus[0].option,
                stakes = jokerPlus[0].stakes.map { stake ->
                    BetJokerPlus.Stake(
                        value = stake.amount.toLong(),
                        selected = stake.selected
                    )
                },
                selected = jokerPlus[0].selected
            ),
            BetJokerPlus(
                option = jokerPlus[1].option,
                stakes = jokerPlus[1].stakes.map { stake ->
                    BetJokerPlus.Stake(
                        value = stake.amount.toLong(),
                        selected = stake.selected
                    )
                },
                selected = jokerPlus[1].selected
            )
        )
    )
    /**
     * Carries no subscription, so periods, duration and jalvaRel from the proxy do not reach this
     * bet. jokerPlus needs at least two entries, as for classic Loto.
     */
    private fun createSpecialLoto(
        betRequestUUID: String,
        gameType: KNGameTypeEnum,
        grids: List<KNBetGridProxy>,
        nbCodes: Int,
        stake: Long,
        date: OffsetDateTime,
        jokerPlus: List<KNBetJokerPlusProxy>,
        lotoType: BetLoto.Special.LotoType
    ): BetLoto.Special<*> = BetLoto.Special(
        id = betRequestUUID,
        grids = grids.mapNotNull { commonBetGridToBetGridMapper.toBetGrid(gameType = gameType, knBetGridProxy = it) }.filterIsInstance<BetGrid.Loto.Special>(),
        stake = stake,
        validationDate = date,
        externalId = "",
        draws = emptyList(),
        raffleCodes = BetCodes<Code>(nbCodes = nbCodes),
        jokerPluses = listOf(
            BetJokerPlus(
                option = jokerPlus[0].option,
                stakes = jokerPlus[0].stakes.map { stake ->
                    BetJokerPlus.Stake(
                        value = stake.amount.toLong(),
                        selected = stake.selected
                    )
                },
                selected = jokerPlus[0].selected
            ),
            BetJokerPlus(
                option = jokerPlus[1].option,
                stakes = jokerPlus[1].stakes.map { stake ->
                    BetJokerPlus.Stake(
                        value = stake.amount.toLong(),
                        selected = stake.selected
                    )
                },
                selected = jokerPlus[1].selected
            )
        ),
        type = lotoType
    )
    /**
     * With jalvaRel the duration argument is ignored and the subscription is unlimited. Otherwise
     * it lasts the given number of weeks.
     */
    private fun createSubscription(
        duration: Int,
        drawMasks: List<Int>,
        isJalvaRel: Boolean
    ): BetSubscription.ByWeek {
        // Each draw mask expands into the day-of-week numbers it covers
        val allDraws = drawMasks
            .flatMap { DrawMaskDecoder.decodeDrawMask(it) }
        // The jalvaRel branch uses the durations/periods form of ByWeek, while the other branch
        // passes a duration and raw day numbers. In both branches, masks that decode to the same
        // day give repeated days, because flatMap does not deduplicate.
        return if (isJalvaRel) {
            createJalvaRelSubscription(allDraws)
        } else {
            // For example, duration 4 with masks decoding to days 2 and 5 gives ByWeek(duration =
            // 4, days = [2, 5]).
            createWeeklySubscription(
                duration = duration,
                days = allDraws
            )
        }
    }
    /**
     * Passes the decoded day numbers through unchanged, without the DayOfWeek conversion that the
     * jalvaRel path applies.
     */
    private fun createWeeklySubscription(
        duration: Int,
        days: List<Int>
    ) = BetSubscription.ByWeek(
        duration = duration,
        days = days
    )
    /**
     * DayOfWeek.of accepts 1 (Monday) to 7 (Sunday) and throws DateTimeException otherwise, so
     * every decoded value must fall in that range. For example, days [3, 6] become
     * Period.Day(WEDNESDAY) and Period.Day(SATURDAY) under a single Duration.Unlimited.
     */
    private fun createJalvaRelSubscription(
        days: List<Int>
    ) = BetSubscription.ByWeek(
        durations = listOf(Duration.Unlimited()),
        periods = days.map { draw ->
            Period.Day(
                value = DayOfWeek.of(draw)
            )
        },
    )
    /**
     * Reads everything from the proxy and returns the bet. The game type both chooses the builder
     * and is forwarded, so the grid mapper produces the matching grid subtype.
     */
    fun createBet(preparationProxy: KNBetPreparationProxy): Bet {
        // Only periods flagged selected contribute masks, so with none selected the subscription
        // gets an empty day list. The special Loto branches do not use this list.
        val selectedPeriods = preparationProxy.bet.subscription.periods.filter { it.selected }
        return when (preparationProxy.gameType) {
            // nbCodes is the sum of simple over all proxy grids, counted before the mapper drops
            // any grid. For example, grids with simple 1 and 3 give 4 raffle codes.
            KNGameTypeEnum.EURODREAMS -> createEdms(
                betRequestUUID = preparationProxy.betRequestUUID,
                gameType = preparationProxy.gameType,
                grids = preparationProxy.bet.grids,
                nbCodes = preparationProxy.bet.grids.sumOf { it.simple },
                masks = selectedPeriods.map { it.mask },
                weeks = preparationProxy.bet.durationSize,
                stake = preparationProxy.bet.amount,
                date = getCurrentDateUseCase.execute(),
                jalvaRel = preparationProxy.bet.jalvaRel
            )
            // For EUROMILLIONS the same sum sizes both the raffle code set and the My Million code
            // set.
            KNGameTypeEnum.EUROMILLIONS -> createEuml(
                betRequestUUID = preparationProxy.betRequestUUID,
                gameType = preparationProxy.gameType,
                grids = preparationProxy.bet.grids,
                nbCodes = preparationProxy.bet.grids.sumOf { it.simple },
                masks = selectedPeriods.map { it.mask },
                weeks = preparationProxy.bet.durationSize,
                stake = preparationProxy.bet.amount,
                date = getCurrentDateUseCase.execute(),
                jalvaRel = preparationProxy.bet.jalvaRel
            )
            // The proxy's jokerPlus list is passed whole, and createClassicLoto reads only its
            // first two entries.
            KNGameTypeEnum.LOTO -> createClassicLoto(
                betRequestUUID = preparationProxy.betRequestUUID,
                gameType = preparationProxy.gameType,
                grids = preparationProxy.bet.grids,
                nbCodes = preparationProxy.bet.grids.sumOf { it.simple },
                masks = selectedPeriods.map { it.mask },
                weeks = preparationProxy.bet.durationSize,
                stake = preparationProxy.bet.amount,
                date = getCurrentDateUseCase.execute(),
                jokerPlus = preparationProxy.bet.jokerPlus,
                jalvaRel = preparationProxy.bet.jalvaRel
            )
            // Periods, duration and jalvaRel are not passed, since special Loto bets have no
            // subscription.
            KNGameTypeEnum.SUPER_LOTO -> createSpecialLoto(
                betRequestUUID = preparationProxy.betRequestUUID,
                gameType = preparationProxy.gameType,
                grids = preparationProxy.bet.grids,
                nbCodes = preparationProxy.bet.grids.sumOf { it.simple },
                stake = preparationProxy.bet.amount,
                date = getCurrentDateUseCase.execute(),
                jokerPlus = preparationProxy.bet.jokerPlus,
                lotoType = BetLoto.Special.LotoType.SUPER_LOTO
            )
            // LOTO_NOEL builds the same special bet as SUPER_LOTO but tags it GRAND_LOTO.
            KNGameTypeEnum.LOTO_NOEL -> createSpecialLoto(
                betRequestUUID = preparationProxy.betRequestUUID,
                gameType = preparationProxy.gameType,
                grids = preparationProxy.bet.grids,
                nbCodes = preparationProxy.bet.grids.sumOf { it.simple },
                stake = preparationProxy.bet.amount,
                date = getCurrentDateUseCase.execute(),
                jokerPlus = preparationProxy.bet.jokerPlus,
                lotoType = BetLoto.Special.LotoType.GRAND_LOTO
            )
            else -> throw Exception("WIP")
        }
    }
}
