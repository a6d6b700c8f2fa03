/*
 * Converts lottery bets between the domain Bet models and the stored ticket, draw, grid and
 * subscription entities, in both directions. toEntity flattens a Bet into a TicketWithDraws and a
 * list of GridEntity, all keyed by the bet's externalId. toBet takes that same pair back, picks
 * the game-specific Bet from the ticket's LotteryGame, and uses toDraws to rebuild the draws. One
 * secondaryNumbers column holds chance, star or dream numbers depending on the game, and one
 * subscription entity holds days, a period or only a duration. The mapper has no fields, so its
 * results depend only on its arguments.
 */
package app.bet

import app.lottery.domain.DrawEntity
import app.lottery.domain.GridEntity
import app.lottery.domain.LotteryGame
import app.lottery.domain.SubscriptionEntity
import app.lottery.domain.TicketEntity
import app.lottery.domain.TicketWithDraws
import app.lottery.domain.toBetSubscriptionPeriod
import app.lottery.domain.toDomainPeriod
import app.bet.convert.lotteryGame
import app.util5.toParisTime
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

class BetMapper {
    /**
     * Keeps list order and gives an empty list for no draws. Each Draw gets the stored Date as is,
     * plus an OffsetDateTime at UTC built from the same epoch milliseconds; a date of 0 ms gives
     * 1970-01-01T00:00Z whatever the device zone.
     */
    private fun toDraws(drawEntities: List<DrawEntity>): List<Draw> {
        return drawEntities.map {
            Draw(
                it.esteDrawId,
                it.drawId,
                it.date,
                OffsetDateTime.ofInstant(Instant.ofEpochMilli(it.date.time), ZoneOffset.UTC)
            )
        }
    }

    /**
     * Reverse of toEntity. The pair holds the ticket with its draws first and the grids second.
     * Grids keep list order, and their stored order is not read. A null in secondaryNumbers,
     * subscription, days or period, where a branch uses !!, throws NullPointerException.
     */
    fun toBet(entity: Pair<TicketWithDraws, List<GridEntity>>): Bet {
        val ticket: TicketEntity = entity.first.ticket
        // Draws are rebuilt once, before the game is known, because every branch passes the same
        // list.
        var draws: List<Draw> = toDraws(entity.first.draws)
        // Nullable because some games store none; every branch that reads it asserts it with !!.
        val subscription: SubscriptionEntity? = ticket.subscription
        // The when is an expression over LotteryGame, so it must cover every constant; adding a
        // game to that enum means adding a branch here.
        return when (ticket.type) {
            LotteryGame.LOTO -> {
                // A stored option of null reads as false.
                val grids = entity.second.map {
                    BetGrid.Loto.Classic(
                        numbers = it.numbers,
                        chancesNumbers = it.secondaryNumbers!!,
                        isOption = it.option ?: false,
                    )
                }
                // Codes and joker pluses are not stored, so they are always rebuilt empty. The replayable
                // flag is fixed per game.
                BetLoto.Classic(
                    id = ticket.ticketId,
                    validationDate = ticket.validationDate.toParisTime(),
                    grids = grids,
                    externalId = ticket.ticketId,
                    stake = ticket.amount,
                    draws = draws,
                    subscription = BetSubscription.ByWeek(
                        duration = subscription!!.duration,
                        days = subscription.days!!
                    ),
                    raffleCodes = BetCodes<Code>(0, emptyList()),
                    jokerPluses = emptyList(),
                    isReplayable = false,
                )
            }
            // Both games map to BetLoto.Special, and its type tells them
            // apart. The ticket's subscription is not read, so it may be null here.
            LotteryGame.SUPER_LOTO, LotteryGame.GRAND_LOTO -> {
                // Special grids take no option flag, so a stored option is ignored here.
                val grids = entity.second.map {
                    BetGrid.Loto.Special(
                        numbers = it.numbers,
                        chancesNumbers = it.secondaryNumbers!!
                    )
                }
                // Built without a subscription argument, which is why the ticket's subscription is
                // never touched in this branch.
                BetLoto.Special(
                    id = ticket.ticketId,
                    validationDate = ticket.validationDate.toParisTime(),
                    grids = grids,
                    externalId = ticket.ticketId,
                    stake = ticket.amount,
                    draws = draws,
                    raffleCodes = BetCodes<Code>(0, emptyList()),
                    jokerPluses = emptyList(),
                    isReplayable = false,
                    type = if (ticket.type == LotteryGame.SUPER_LOTO) BetLoto.Special.LotoType.SUPER_LOTO else BetLoto.Special.LotoType.GRAND_LOTO,
                )
            }
            // The stored secondary numbers become the star numbers. This branch needs a stored
            // subscription, which toEntity writes only when the bet had at least one grid.
            LotteryGame.EUROMILLIONS -> {
                val grids = entity.second.map {
                    BetGrid.Euml(
                        numbers = it.numbers,
                        starNumbers = it.secondaryNumbers!!,
                        isOption = it.option ?: false,
                    )
                }
                BetEuml(
                    id = ticket.ticketId,
                    validationDate = ticket.validationDate.toParisTime(),
                    grids = grids,
                    externalId = ticket.ticketId,
                    stake = ticket.amount,
                    draws = draws,
                    subscription = BetSubscription.ByWeek(
                        duration = subscription!!.duration,
                        days = subscription.days!!
                    ),
                    myMillionCodes = BetCodes<Code>(0, emptyList()),
                    raffleCodes = BetCodes<Code>(0, emptyList()),
                )
            }
            // The stored secondary numbers become the dream numbers. As with Euromillions, the
            // stored subscription exists only if the bet was saved with grids.
            LotteryGame.EURODREAMS -> {
                val grids = entity.second.map {
                    BetGrid.Edms(
                        numbers = it.numbers,
                        dreamNumbers = it.secondaryNumbers!!,
                    )
                }
                BetEdms(
                    id = ticket.ticketId,
                    validationDate = ticket.validationDate.toParisTime(),
                    grids = grids,
                    externalId = ticket.ticketId,
                    stake = ticket.amount,
                    draws = draws,
                    subscription = BetSubscription.ByWeek(
                        duration = subscription!!.duration,
                        days = subscription.days!!
                    ),
                    raffleCodes = null as BetCodes<Code>?,
                )
            }
            LotteryGame.CRESCENDO -> {
                throw Exception("WIP")
            }
            LotteryGame.KENO -> {
                // Keno grids have no secondary numbers, so secondaryNumbers is not read and may be
                // null. The version is fixed to VERSION_2020 whatever was stored.
                val grids = entity.second.map {
                    BetGrid.Keno(
                        numbers = it.numbers,
                        isOption = it.option ?: false,
                    )
                }
                // Keno is the only game rebuilt as replayable, and its subscription needs a period
                // rather than days.
                BetKeno(
                    id = ticket.ticketId,
                    validationDate = ticket.validationDate.toParisTime(),
                    grids = grids,
                    externalId = ticket.ticketId,
                    stake = ticket.amount,
                    draws = draws,
                    version = BetKeno.BetKenoVersion.VERSION_2020,
                    isReplayable = true,
                    subscription = BetSubscription.ByDay(
                        duration = subscription!!.duration,
                        period = subscription.period!!.toBetSubscriptionPeriod()
                    ),
                    jokerPluses = emptyList(),
                )
            }
            // Amigo grids carry only their numbers, and its by-draw subscription needs only the
            // duration, so days and period may be null.
            LotteryGame.AMIGO -> {
                val grids = entity.second.map {
                    BetGrid.Amigo(
                        numbers = it.numbers,
                    )
                }
                BetAmigo(
                    id = ticket.ticketId,
                    validationDate = ticket.validationDate.toParisTime(),
                    grids = grids,
                    externalId = ticket.ticketId,
                    stake = ticket.amount,
                    draws = draws,
                    subscription = BetSubscription.ByDraw(
                        duration = subscription!!.duration
                    ),
                )
            }
        }
    }

    /**
     * Grid orders come from positions in bet.grids, and every grid and draw is keyed by
     * bet.externalId. Codes, joker pluses and the replayable flag are not stored.
     */
    fun toEntity(bet: Bet, scanDate: Date): Pair<TicketWithDraws, List<GridEntity>> {
        // Stays null unless a branch sets it, and the ticket is then stored without a
        // subscription.
        var subscription: SubscriptionEntity? = null
        // Declared without a value; each branch that returns normally assigns it, which Kotlin
        // requires before the ticket is built below.
        var grids: List<GridEntity>
        when (bet) {
            is BetLoto.Classic<*> -> {
                // Days are copied and period is left null, matching the ByWeek subscription that
                // toBet rebuilds.
                subscription = SubscriptionEntity(
                    duration = bet.subscription.duration,
                    days = bet.subscription.days,
                    period = null,
                )
                // Order is the grid's index, so the third grid gets order 2.
                grids = bet.grids.mapIndexed { index, grid ->
                    GridEntity(
                        ticketId = bet.externalId,
                        order = index,
                        numbers = grid.numbers,
                        secondaryNumbers = grid.chancesNumbers,
                        option = grid.isOption,
                    )
                }
            }
            is BetLoto.Special<*> -> {
                // Stored like the Classic subscription even though toBet does not read it back for
                // this game.
                subscription = SubscriptionEntity(
                    duration = bet.subscription.duration,
                    days = bet.subscription.days,
                    period = null,
                )
                // Option is stored as null because Special grids have no option.
                grids = bet.grids.mapIndexed { index, grid ->
                    GridEntity(
                        ticketId = bet.externalId,
                        order = index,
                        numbers = grid.numbers,
                        secondaryNumbers = grid.chancesNumbers,
                        option = null
                    )
                }
            }
            is BetEuml<*> -> {
                // Star numbers go into the shared secondaryNumbers column.
                grids = bet.grids.mapIndexed { index, grid ->
                    GridEntity(
                        ticketId = bet.externalId,
                        order = index,
                        numbers = grid.numbers,
                        secondaryNumbers = grid.starNumbers,
                        option = grid.isOption,
                    )
                }
                // The subscription is only kept when the bet has at least one grid
                if (bet.grids.isNotEmpty()) {
                    subscription = SubscriptionEntity(
                        duration = bet.subscription.duration,
                        days = bet.subscription.days,
                        period = null,
                    )
                }
            }
            is BetEdms<*> -> {
                // Dream numbers go into the shared secondaryNumbers column; there is no option.
                grids = bet.grids.mapIndexed { index, grid ->
                    GridEntity(
                        ticketId = bet.externalId,
                        order = index,
                        numbers = grid.numbers,
                        secondaryNumbers = grid.dreamNumbers,
                        option = null
                    )
                }
                // The subscription is only kept when the bet has at least one grid
                if (bet.grids.isNotEmpty()) {
                    subscription = SubscriptionEntity(
                        duration = bet.subscription.duration,
                        days = bet.subscription.days,
                        period = null,
                    )
                }
            }
            is BetCrescendo -> {
                throw Exception("WIP")
            }
            is BetKeno -> {
                subscription = SubscriptionEntity(
                    duration = bet.subscription.duration,
                    days = null,
                    period = bet.subscription.drawPeriod.toDomainPeriod(),
                )
                // No secondary numbers exist for Keno, so the column is null.
                grids = bet.grids.mapIndexed { index, grid ->
                    GridEntity(
                        ticketId = bet.externalId,
                        order = index,
                        numbers = grid.numbers,
                        secondaryNumbers = null,
                        option = grid.isOption,
                    )
                }
            }
            is BetAmigo -> {
                // Only the duration is kept, matching the ByDraw subscription that toBet rebuilds.
                subscription = SubscriptionEntity(
                    duration = bet.subscription.duration,
                    days = null,
                    period = null,
                )
                grids = bet.grids.mapIndexed { index, grid ->
                    GridEntity(
                        ticketId = bet.externalId,
                        order = index,
                        numbers = grid.numbers,
                        secondaryNumbers = null,
                        option = null,
                    )
                }
            }
        }
        // The stored type is found by enum name, so bet.lotteryGame.name must match a LotteryGame
        // constant or valueOf throws IllegalArgumentException. The validation date keeps only the
        // instant in milliseconds: 12:00:00.123456+02:00 is stored as 10:00:00.123Z, and toBet
        // converts it back with toParisTime.
        val ticket = TicketEntity(
            ticketId = bet.externalId,
            type = LotteryGame.valueOf(bet.lotteryGame.name),
            validationDate = Date(bet.validationDate.toInstant().toEpochMilli()),
            scanDate = scanDate,
            amount = bet.stake,
            subscription = subscription,
        )
        // The draws take the ticket's id as their ticketId, then the pair gets the grids built
        // above as its second value.
        return TicketWithDraws(
            ticket,
            bet.draws.map {
                DrawEntity(
                    date = it.date,
                    drawId = it.id,
                    esteDrawId = it.externalId,
                    ticketId = ticket.ticketId,
                )
            }
        ) to grids
    }
}
