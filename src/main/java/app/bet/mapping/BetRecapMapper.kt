/*
 * Turns a scanned flash-code bet recap into a domain Bet for one supported game. map checks the
 * recap for grids, a total stake and, for most game types, draw masks. It then works out the grid
 * count, the purchase date and the Joker+ lines, and passes all of it to createBet. createBet
 * picks the Bet subtype from the game and builds each grid with the two number filters.
 * Subscriptions come from the draw masks, except for Amigo, which uses the recap's draw number,
 * and every failed check throws UnsupportedOperationException.
 */
package app.bet.mapping

import app.util.GetCurrentDateUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import lottery.format.DrawMaskDecoder
import mapper.toRenroVan
import app.bet.subscription.SubscriptionMasks
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Holds no state besides the injected date use case, so map is a pure conversion apart from the
 * clock and the random id.
 */
class BetRecapMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) {
    /**
     * Keeps only numbers typed CLASSIC_NUMBER, in grid order, as strings; numbers of any other
     * type are dropped here and picked up, if special, by specialNumbers.
     */
    private fun classicNumbers(grid: KNBetGridProxy): List<String> =
        grid.numbers
            .filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER }
            .map { it.value.toString() }

    /**
     * Same filter as classicNumbers but for SPECIAL_NUMBER; the caller decides whether these
     * become chance, dream or star numbers.
     */
    private fun specialNumbers(grid: KNBetGridProxy): List<String> =
        grid.numbers
            .filter { it.type == KNNumberTypeEnum.SPECIAL_NUMBER }
            .map { it.value.toString() }

    /**
     * Duration is the number of masks while the days come from the first mask only, so three masks
     * give duration 3 with the day set of mask one; first() throws on an empty list, which map's
     * mask check prevents for the game types it covers.
     */
    private fun weekSubscription(drawMasks: List<Int>): BetSubscription.ByWeek =
        BetSubscription.ByWeek(
            duration = drawMasks.size,
            days = DrawMaskDecoder.decodeDrawMask(drawMasks.first()),
        )

    /**
     * Checks run in order grids, then amount, then masks, so a recap missing several fields
     * reports only the first missing one.
     */
    fun map(betRecapDemat: KNBetRecapDemat): Bet {
        val grids = betRecapDemat.betDetail.grids
        // A null or empty grid list is rejected before anything else is read.
        if (grids.isNullOrEmpty()) {
            throw UnsupportedOperationException("Le flash code ne contient aucune grille")
        }
        val amount =
            betRecapDemat.betDetail.amount?.value ?: throw UnsupportedOperationException("Le flash code ne contient pas de mise totale")
        // Adds each grid's simple count, e.g. grids with simple 1 and 3 give 4; this sizes the
        // raffle and My Million code holders.
        val nbrGrid = grids.sumOf { it.simple }
        // The validation date is the time of mapping, not any date carried by the recap.
        val purchaseDate = getCurrentDateUseCase.execute()
        // A zero stake means no Joker+ was played on that line.
        val jokerPlus =
            betRecapDemat.betDetail.jokerPlus
                ?.mapNotNull {
                    // Each non-zero stake is converted to Long and multiplied by 100, so a stake of
                    // 3 becomes 300.
                    it.stake
                        ?.takeIf { stake -> stake.toInt() != 0 }
                        ?.run { BetJokerPlus(it.plusMinus, this.toLong() * 100) }
                }.orEmpty()
        // Masks are required and must be non-empty for every game type except AMIGO, SUPER_LOTO
        // and LOTO_NOEL, which get an empty list; the first() calls in weekSubscription and the
        // Keno branch depend on this check.
        val drawMasks =
            if (betRecapDemat.gameType != KNGameTypeEnum.AMIGO &&
                betRecapDemat.gameType != KNGameTypeEnum.SUPER_LOTO &&
                betRecapDemat.gameType != KNGameTypeEnum.LOTO_NOEL
            ) {
                betRecapDemat.betDetail.drawMasks?.takeIf { it.isNotEmpty() }
                    ?: throw UnsupportedOperationException("Le flash code ne contient pas de drawMask")
            } else {
                emptyList()
            }

        // A fresh random id is drawn on every call, so mapping the same recap twice gives two bets
        // with different ids. The id is also the bet's external id, the reference the flash code
        // is opened by. The masks are only used to build the subscription.
        return createBet(
            gameType = betRecapDemat.gameType.toRenroVan(),
            id = UUID.randomUUID().toString(),
            bet = betRecapDemat,
            date = purchaseDate,
            grids = grids,
            amount = amount,
            drawMasks = drawMasks,
            jokerPlus = jokerPlus,
            nbrGrid = nbrGrid,
        )
    }

    private fun createBet(
        gameType: RenroVan,
        id: String,
        bet: KNBetRecapDemat,
        date: OffsetDateTime,
        grids: List<KNBetGridProxy>,
        amount: Long,
        drawMasks: List<Int>,
        jokerPlus: List<BetJokerPlus>,
        nbrGrid: Int,
    ): Bet {
        // Any game type not listed falls to the else branch and throws
        // UnsupportedOperationException.
        return when (gameType) {
            RenroVan.GRAND_LOTO,
            RenroVan.SUPER_LOTO,
            -> {
                // This re-derives the same game type that was passed in: SUPER_LOTO leads to
                // LotoType.SUPER_LOTO, and GRAND_LOTO leads through "lotonoel" to
                // LotoType.GRAND_LOTO. No subscription is set and the masks are not read.
                val gameTypeResource = if (bet.gameType.toRenroVan() == RenroVan.SUPER_LOTO) "superloto" else "lotonoel"
                BetLoto.Special(
                    id = id,
                    grids =
                        grids.map {
                            // The grid stake is the full grid amount, with no option amount taken
                            // off.
                            BetGrid.Loto.Special(
                                numbers = classicNumbers(it),
                                stake = it.amount,
                                chancesNumbers = specialNumbers(it),
                            )
                        },
                    stake = amount,
                    validationDate = date,
                    externalId = id,
                    draws = emptyList(),
                    jokerPluses = jokerPlus,
                    type =
                        if (gameTypeResource == "superloto") {
                            BetLoto.Special.LotoType.SUPER_LOTO
                        } else {
                            BetLoto.Special.LotoType.GRAND_LOTO
                        },
                    raffleCodes = BetCodes<Code>(nbrGrid),
                    groupGame = bet.groupGame,
                )
            }

            RenroVan.LOTO -> {
                BetLoto.Classic(
                    id = id,
                    grids =
                        grids.map {
                            // The option amount is split out of the grid amount: amount 5 with
                            // optionsAmount 1 gives stake 4 and optionStake 1.
                            BetGrid.Loto.Classic(
                                stake = it.amount - it.optionsAmount,
                                numbers = classicNumbers(it),
                                chancesNumbers = specialNumbers(it),
                                isOption = it.option,
                                optionStake = it.optionsAmount,
                            )
                        },
                    stake = amount,
                    validationDate = date,
                    subscription = weekSubscription(drawMasks),
                    externalId = id,
                    draws = emptyList(),
                    jokerPluses = jokerPlus,
                    raffleCodes = BetCodes<Code>(nbrGrid),
                    groupGame = bet.groupGame,
                )
            }

            RenroVan.KENO -> {
                // The draw time and draws per mask come from the first mask only; the other masks
                // add only to the count.
                val drawTime = SubscriptionMasks.toDrawTime(drawMasks.first())
                // Draws per mask times the number of masks, e.g. 2 draws in the first mask and 5
                // masks give a 10-draw subscription.
                val subscriptionDraw = SubscriptionMasks.countDraws(drawMasks.first()) * drawMasks.size
                // Keno bets are always marked replayable, set to the 2020 version and given no
                // raffle codes.
                BetKeno(
                    id = id,
                    grids =
                        grids.map {
                            // As for Loto classic, the grid stake excludes the option amount,
                            // which is kept separately as optionStake.
                            BetGrid.Keno(
                                numbers = classicNumbers(it),
                                stake = it.amount - it.optionsAmount,
                                isOption = it.option,
                                optionStake = it.optionsAmount,
                            )
                        },
                    stake = amount,
                    validationDate = date,
                    subscription = BetSubscription.ByDay(subscriptionDraw, drawTime),
                    externalId = id,
                    draws = emptyList(),
                    isReplayable = true,
                    version = BetKeno.BetKenoVersion.VERSION_2020,
                    jokerPluses = jokerPlus,
                )
            }

            RenroVan.EURODREAMS -> {
                BetEdms(
                    id = id,
                    grids =
                        grids.map {
                            // EuroDreams grids keep the whole grid amount as their stake and carry
                            // the special numbers as dream numbers.
                            BetGrid.Edms(
                                numbers = classicNumbers(it),
                                stake = it.amount,
                                dreamNumbers = specialNumbers(it),
                            )
                        },
                    stake = amount,
                    validationDate = date,
                    subscription = weekSubscription(drawMasks),
                    externalId = id,
                    draws = emptyList(),
                    raffleCodes = BetCodes<Code>(nbrGrid),
                )
            }

            RenroVan.EUROMILLIONS -> {
                BetEuml(
                    id = id,
                    grids =
                        grids.map {
                            // Special numbers become star numbers, and both code holders are sized
                            // by the summed simple grid count.
                            BetGrid.Euml(
                                numbers = classicNumbers(it),
                                stake = it.amount - it.optionsAmount,
                                starNumbers = specialNumbers(it),
                                isOption = it.option,
                                optionStake = it.optionsAmount,
                            )
                        },
                    stake = amount,
                    validationDate = date,
                    subscription = weekSubscription(drawMasks),
                    externalId = id,
                    draws = emptyList(),
                    raffleCodes = BetCodes<Code>(nbrGrid),
                    myMillionCodes = BetCodes(nbrGrid),
                )
            }

            // Amigo gets no masks from map, so its subscription length comes from the recap's
            // drawNumber, and a missing drawNumber throws here.
            RenroVan.AMIGO -> {
                BetAmigo(
                    id = id,
                    grids =
                        grids.map {
                            // Amigo grids carry only classic numbers and the full grid amount.
                            BetGrid.Amigo(
                                numbers = classicNumbers(it),
                                stake = it.amount,
                            )
                        },
                    subscription =
                        BetSubscription.ByDraw(
                            duration = bet.betDetail.drawNumber?.toInt() ?: throw UnsupportedOperationException("Le flash code Amigo ne contient pas de nombre de tirage"),
                        ),
                    stake = amount,
                    validationDate = date,
                    externalId = id,
                    draws = emptyList(),
                )
            }

            else -> throw UnsupportedOperationException("Ce jeu n'est pas supporté")
        }
    }
}
