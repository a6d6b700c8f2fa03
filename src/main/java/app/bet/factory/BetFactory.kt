/*
 * Turns a game type and its grids into the domain Bet for that game. createBet switches on the
 * game and calls one private builder per game. Each builder copies the grid numbers and creation
 * type into that game's own grid type, and fills the extracted special numbers. It then sets a
 * subscription and works out the total stake. Every builder sets the same fixed validationDate, an
 * empty externalId and no draws. Unit stakes come from the injected jackpot use case, and the Keno
 * version comes from the start-date feature.
 */
package app.bet.factory

import app.bet.convert.extractNumbers
import app.bet.convert.isOptionSelected
import app.bet.convert.optionAmount
import app.bet.convert.totalCount
import app.betinfo.GetGameJackpotUseCase
import app.feature.StartDateFeatureUseCase
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Duration
import fr.taltanix.domain.bet.data.model.bet.Period
import java.time.DayOfWeek
import java.time.OffsetDateTime

class BetFactory(
    private val getBetGameUnitStake: GetGameJackpotUseCase,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase
) {
    /**
     * Only Keno and Crescendo receive stake, and only Crescendo receives periods; the other games
     * ignore them and recompute the total from unit stakes. days feeds only the weekly
     * subscriptions of Loto, EuroMillions and EuroDreams.
     */
    fun createBet(
        requestId: String,
        gameType: RenroVan,
        grids: List<BetGrid>,
        days: List<Int>,
        stake: Long? = null,
        periods: Map<Int, List<Period.Hour>> = emptyMap()
    ): Bet = when (gameType) {
        RenroVan.KENO -> kenoBet(requestId, grids, stake)
        RenroVan.LOTO -> lotoClassicBet(requestId, grids, days)
        // Both special Lotos share one builder: gameType picks the unit stake and the LotoType is
        // stored on the bet, so each case must pass a matching pair.
        RenroVan.SUPER_LOTO -> lotoSpecialBet(requestId, grids, gameType, BetLoto.Special.LotoType.SUPER_LOTO)
        RenroVan.GRAND_LOTO -> lotoSpecialBet(requestId, grids, gameType, BetLoto.Special.LotoType.GRAND_LOTO)
        RenroVan.EUROMILLIONS -> euromillionsBet(requestId, grids, days)
        RenroVan.EURODREAMS -> edmsBet(requestId, grids, days)
        RenroVan.CRESCENDO -> crescendoBet(requestId, grids, stake, periods)
        else -> throw Exception("WIP")
    }

    /**
     * Keeps each input grid's own stake, and an explicit stake replaces the total; otherwise 3
     * grids at a unit stake of 200 give 600.
     */
    private fun crescendoBet(requestId: String, grids: List<BetGrid>, stake: Long?, periods: Map<Int, List<Period.Hour>>) : BetCrescendo =
        BetCrescendo(
            id = requestId,
            grids = grids.map {
                BetGrid.Crescendo(
                    numbers = it.numbers,
                    stake = it.stake,
                    creationType = it.creationType,
                    letter = it.extractNumbers()?.firstOrNull().orEmpty()
                )
            },
            subscription = BetSubscription.ByHour(listOf(Duration.Classic(value = 1)), DayOfWeek.SATURDAY, periods),
            stake = stake ?: getBetGameUnitStake(RenroVan.CRESCENDO) * grids.size,
            validationDate = FAKE_VALIDATION_DATE,
            externalId = "",
            draws = emptyList()
        )

    /**
     * Unlike Crescendo and Keno, each grid's stake is replaced by the EuroDreams unit stake, so
     * the total is always unit stake times grid count.
     */
    private fun edmsBet(requestId: String, grids: List<BetGrid>, days: List<Int>): BetEdms<Code.Single> =
        BetEdms(
            id = requestId,
            grids = grids.map {
                BetGrid.Edms(
                    numbers = it.numbers,
                    stake = getBetGameUnitStake(RenroVan.EURODREAMS),
                    creationType = it.creationType,
                    dreamNumbers = it.extractNumbers() ?: emptyList()
                )
            },
            subscription = BetSubscription.ByWeek(1, days),
            stake = getBetGameUnitStake(RenroVan.EURODREAMS) * grids.size,
            validationDate = FAKE_VALIDATION_DATE,
            externalId = "",
            draws = emptyList(),
            raffleCodes = null,
        )

    private fun euromillionsBet(requestId: String, grids: List<BetGrid>, days: List<Int>): BetEuml<Code.Single> =
        BetEuml(
            id = requestId,
            grids = grids.map {
                // Smart-casts so isOption and optionStake can be read; a grid of any other type
                // throws ClassCastException here.
                it as BetGrid.Euml
                BetGrid.Euml(
                    numbers = it.numbers,
                    stake = getBetGameUnitStake(RenroVan.EUROMILLIONS),
                    creationType = it.creationType,
                    starNumbers = it.extractNumbers() ?: emptyList(),
                    isOption = it.isOption,
                    optionStake = it.optionStake
                )
            },
            subscription = BetSubscription.ByWeek(1, days),
            stake = getBetGameUnitStake(RenroVan.EUROMILLIONS) * grids.size,
            validationDate = FAKE_VALIDATION_DATE,
            externalId = "",
            draws = emptyList(),
            myMillionCodes = BetCodes(grids.totalCount),
            raffleCodes = null,
        )

    /**
     * The same jokerPlus instance fills both jokerPluses entries. With no explicit stake,
     * the total is the unit stake times the grid count.
     */
    private fun kenoBet(requestId: String, grids: List<BetGrid>, stake: Long?): BetKeno {
        // Option off and two unselected stakes of 100 and 200.
        val jokerPlus = BetJokerPlus(option = false, stakes = listOf(BetJokerPlus.Stake(100, selected = false), BetJokerPlus.Stake(200, selected = false)))
        return BetKeno(
            id = requestId,
            grids = grids.map {
                BetGrid.Keno(
                    numbers = it.numbers,
                    stake = it.stake,
                    creationType = it.creationType,
                    isOption = it.isOptionSelected,
                    optionStake = it.optionAmount,
                    isValid = it.isValid
                )
            },
            subscription = BetSubscription.ByDay(1, BetSubscription.DrawPeriod.EVENING),
            stake = stake ?: getBetGameUnitStake(RenroVan.KENO) * grids.size,
            validationDate = FAKE_VALIDATION_DATE,
            externalId = "",
            draws = emptyList(),
            isReplayable = true,
            jokerPluses = listOf(jokerPlus, jokerPlus),
            version = if (isKeno2025EnabledUseCase.isStartDateReached()) BetKeno.BetKenoVersion.VERSION_2025 else BetKeno.BetKenoVersion.VERSION_2020
        )
    }

    /**
     * Declared to return Special<*> but builds Special<Code.Single>; unlike the classic Loto
     * builder, it passes no subscription.
     */
    private fun lotoSpecialBet(requestId: String, grids: List<BetGrid>, gameType: RenroVan, type: BetLoto.Special.LotoType): BetLoto.Special<*> {
        val jokerPlus = BetJokerPlus(option = false, stakes = listOf(BetJokerPlus.Stake(100, selected = false), BetJokerPlus.Stake(200, selected = false)))
        return BetLoto.Special<Code.Single>(
            id = requestId,
            grids = grids.map {
                BetGrid.Loto.Special(
                    numbers = it.numbers,
                    stake = getBetGameUnitStake(gameType),
                    creationType = it.creationType,
                    chancesNumbers = it.extractNumbers() ?: emptyList(),
                )
            },
            stake = getBetGameUnitStake(gameType) * grids.size,
            validationDate = FAKE_VALIDATION_DATE,
            externalId = "",
            draws = emptyList(),
            raffleCodes = BetCodes(grids.totalCount),
            jokerPluses = listOf(jokerPlus, jokerPlus),
            type = type
        )
    }

    /**
     * Same shape as lotoSpecialBet, plus a weekly subscription over days and the per-grid option
     * fields. Reading those fields needs the cast below, which throws ClassCastException for a
     * grid that is not Loto.Classic.
     */
    private fun lotoClassicBet(requestId: String, grids: List<BetGrid>, days: List<Int>): BetLoto.Classic<*> {
        val jokerPlus = BetJokerPlus(option = false, stakes = listOf(BetJokerPlus.Stake(100, selected = false), BetJokerPlus.Stake(200, selected = false)))
        return BetLoto.Classic<Code.Single>(
            id = requestId,
            grids = grids.map {
                it as BetGrid.Loto.Classic
                BetGrid.Loto.Classic(
                    numbers = it.numbers,
                    stake = getBetGameUnitStake(RenroVan.LOTO),
                    creationType = it.creationType,
                    chancesNumbers = it.extractNumbers() ?: emptyList(),
                    isOption = it.isOption,
                    optionStake = it.optionStake
                )
            },
            subscription = BetSubscription.ByWeek(1, days),
            stake = getBetGameUnitStake(RenroVan.LOTO) * grids.size,
            validationDate = FAKE_VALIDATION_DATE,
            externalId = "",
            draws = emptyList(),
            raffleCodes = BetCodes(grids.totalCount),
            jokerPluses = listOf(jokerPlus, jokerPlus)
        )
    }

    companion object {
        private val FAKE_VALIDATION_DATE = OffsetDateTime.parse("2023-02-13T00:00:00.000+01:00")
    }
}
