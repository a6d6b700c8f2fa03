/*
 * Turns a ticket read by the receipt service into the app's Bet for its game, and its profit and
 * paid status into a BetProfit. toBet finds the game by matching gameType against the LotteryGame
 * gameIds, then builds that game's bet from shared parts: the validation date in Paris time, draws
 * mapped by toDraw, grids whose cplm list becomes the second number list, a subscription from
 * byWeek or the Keno and Amigo forms, and code lists from codes. The helpers only read the
 * receipt's own fields, so calls share no state.
 */
package mrcd.receipt.mapping

import app.game.profit.BetProfit
import app.util5.toParisTime
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.tech.api.mrcd.receipt.model.remote.DrawRemote
import fr.taltanix.tech.api.mrcd.receipt.model.remote.IntervalCodeRemote
import fr.taltanix.tech.api.mrcd.receipt.model.remote.JokerRemote
import fr.taltanix.tech.api.mrcd.receipt.model.remote.TicketDetailsRemote
import lottery.format.LotteryGame
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

/**
 * The winnings of a scanned ticket: the profit amount and whether it has been paid.
 */
fun TicketDetailsRemote.toPrizeStatus(): BetProfit = BetProfit(amount = profit.toLong(), status = paidStatus)

/**
 * Maps a ticket read by the receipt service to a bet; id and externalId are the scanned ticket
 * number. The game comes from the ticket's app name; a game with no bet model here throws
 * IllegalArgumentException (the data source reports it as a ticket not recognized).
 */
fun TicketDetailsRemote.toBet(ticketNumber: String): Bet {
    // validationDate is read as milliseconds since the epoch by Date, then converted by
    // toParisTime.
    val validation = Date(validationDate).toParisTime()
    // A null draw list gives an empty one; each draw keeps the receipt's order.
    val draws = draws.orEmpty().map { it.toDraw() }
    val grids = grids.orEmpty()
    // The first game whose gameId equals gameType is taken; with no match the result is null,
    // which only the else branch catches, so the call throws.
    return when (LotteryGame.entries.firstOrNull { it.gameId == gameType }) {
        LotteryGame.LOTO -> BetLoto.Classic(
            id = ticketNumber,
            grids = grids.map {
                // A null additionalDraw counts as no option, and a null cplm as no chance numbers.
                BetGrid.Loto.Classic(numbers = it.num, chancesNumbers = it.cplm.orEmpty(), isOption = it.additionalDraw ?: false)
            },
            subscription = byWeek(),
            stake = bet,
            validationDate = validation,
            externalId = ticketNumber,
            draws = draws,
            raffleCodes = codes(raffleNbCodes, raffleStringCodes, raffleIntervalCodes),
            jokerPluses = jokers.orEmpty().map { it.toJokerPlus() },
            isReplayable = false,
        )
        // Both games share the Special model and take no subscription; only SUPERLOTO's gameId
        // gives SUPER_LOTO, so LOTONOEL gives GRAND_LOTO.
        LotteryGame.SUPERLOTO, LotteryGame.LOTONOEL -> BetLoto.Special(
            id = ticketNumber,
            grids = grids.map { BetGrid.Loto.Special(numbers = it.num, chancesNumbers = it.cplm.orEmpty()) },
            stake = bet,
            validationDate = validation,
            externalId = ticketNumber,
            draws = draws,
            raffleCodes = codes(raffleNbCodes, raffleStringCodes, raffleIntervalCodes),
            jokerPluses = jokers.orEmpty().map { it.toJokerPlus() },
            isReplayable = false,
            type = if (gameType == LotteryGame.SUPERLOTO.gameId) BetLoto.Special.LotoType.SUPER_LOTO else BetLoto.Special.LotoType.GRAND_LOTO,
        )
        // The option flag comes from eumlEplus here, not additionalDraw, and this bet carries two
        // code lists, myMillion and raffle.
        LotteryGame.EUML -> BetEuml(
            id = ticketNumber,
            grids = grids.map {
                BetGrid.Euml(numbers = it.num, starNumbers = it.cplm.orEmpty(), isOption = it.eumlEplus ?: false)
            },
            subscription = byWeek(),
            stake = bet,
            validationDate = validation,
            externalId = ticketNumber,
            draws = draws,
            myMillionCodes = codes(myMillionNbCodes, myMillionStringCodes, myMillionIntervalCodes),
            raffleCodes = codes(raffleNbCodes, raffleStringCodes, raffleIntervalCodes),
        )
        // These grids carry no option flag, and the bet has no joker list.
        LotteryGame.EDMS -> BetEdms(
            id = ticketNumber,
            grids = grids.map { BetGrid.Edms(numbers = it.num, dreamNumbers = it.cplm.orEmpty()) },
            subscription = byWeek(),
            stake = bet,
            validationDate = validation,
            externalId = ticketNumber,
            draws = draws,
            raffleCodes = codes(raffleNbCodes, raffleStringCodes, raffleIntervalCodes),
        )
        // Keno is the only game here subscribed by day, with its days read as draw numbers by
        // drawPeriod, and the only one marked replayable; its version is fixed.
        LotteryGame.KENO -> BetKeno(
            id = ticketNumber,
            grids = grids.map { BetGrid.Keno(numbers = it.num, isOption = it.additionalDraw ?: false) },
            subscription = BetSubscription.ByDay(duration = subscription, period = drawPeriod()),
            stake = bet,
            validationDate = validation,
            externalId = ticketNumber,
            draws = draws,
            isReplayable = true,
            version = BetKeno.BetKenoVersion.VERSION_2020,
            jokerPluses = jokers.orEmpty().map { it.toJokerPlus() },
        )
        // Amigo grids hold only numbers, and the subscription counts draws rather than weeks or
        // days.
        LotteryGame.AMIGO -> BetAmigo(
            id = ticketNumber,
            grids = grids.map { BetGrid.Amigo(numbers = it.num) },
            subscription = BetSubscription.ByDraw(duration = subscription),
            stake = bet,
            validationDate = validation,
            externalId = ticketNumber,
            draws = draws,
        )
        else -> throw IllegalArgumentException("Receipt game not supported: $gameType")
    }
}

/**
 * A null days list becomes an empty one; duration is the receipt's subscription value as given.
 */
private fun TicketDetailsRemote.byWeek() = BetSubscription.ByWeek(duration = subscription, days = days.orEmpty())

/** Keno days hold draw numbers: 1 is the noon draw, 2 the evening one. */
private fun TicketDetailsRemote.drawPeriod(): BetSubscription.DrawPeriod {
    // A null days list is read as empty, which ends in EVENING below.
    val drawNumbers = days.orEmpty()
    // E.g. days [1, 2] gives NOON_EVENING, [1] gives NOON, and [2] or [] gives EVENING.
    return when {
        1 in drawNumbers && 2 in drawNumbers -> BetSubscription.DrawPeriod.NOON_EVENING
        1 in drawNumbers -> BetSubscription.DrawPeriod.NOON
        else -> BetSubscription.DrawPeriod.EVENING
    }
}

/**
 * drawDate, in epoch milliseconds, fills both date fields, so Date and the UTC OffsetDateTime name
 * the same instant.
 */
private fun DrawRemote.toDraw() = Draw(
    id = internalDrawNumber.toString(),
    externalId = externalDrawNumber.toString(),
    date = Date(drawDate),
    newDate = OffsetDateTime.ofInstant(Instant.ofEpochMilli(drawDate), ZoneOffset.UTC),
)

/**
 * Each joker becomes one selected option with a single selected stake of its bet amount and a
 * single code made of num.
 */
private fun JokerRemote.toJokerPlus() = BetJokerPlus(
    option = pm1,
    stakes = listOf(BetJokerPlus.Stake(value = bet.toLong(), selected = true)),
    code = Code.Single(num),
    selected = true,
)

/** The count given by the service, else the number of codes listed. */
private fun codes(count: Int?, singles: List<String>?, intervals: List<IntervalCodeRemote>?): BetCodes<Code> {
    // Single codes come first, then intervals, each list in the receipt's order; null lists add
    // nothing.
    val codes: List<Code> = singles.orEmpty().map { Code.Single(it) } + intervals.orEmpty().map { Code.Interval(it.from, it.to) }
    // E.g. count null with two singles and one interval gives nbCodes 3; a count of 10 gives 10
    // whatever the lists hold.
    return BetCodes(nbCodes = count ?: codes.size, codes = codes)
}
