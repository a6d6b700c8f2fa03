/*
 * Turns a raw bingo API response and its bet summary into a bingo bet proxy. formatBet copies
 * amounts, ids and dates, with dates converted through the injected date helper, and hands the
 * winnings map to getPrizes. Both methods pick out one bet's data by matching each wager entry's
 * payid against summary.externalID, and money arriving as decimal strings is turned into whole
 * cents.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.mapper

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoPrize
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoDrawsProxy
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The date helper below is resolved lazily from di on first access, so di must hold a
 * KNDateHelperProtocol binding.
 */
class KNBetBingoMapper(override val di: DI) : KNBetBingoMapperProtocol, DIAware {
    private val dateHelper: KNDateHelperProtocol by instance()

    /**
     * Card price is in cents: a price string of "1.50" becomes 150, and a missing or unparsable
     * price gives 0. Only wager bets whose payid equals summary.externalID count as played cards.
     */
    override fun formatBet(
        rsp: KNBingoRsp,
        summary: KNSelsaRixProxy,
        keys: List<KNBingoText>
    ): KNBetBingoProxy {
        // Missing amount, price and grid count become 0, and a missing wager id becomes an empty
        // receipt number. First and last draw dates are both taken from roundInfo.startTime.
        return KNBetBingoProxy(
            gameType = KNGameTypeEnum.BINGO,
            amount = summary.bet ?: 0L,
            validationDateV2 = dateHelper.toDateTime(summary.creationDate),
            validationDate = summary.creationDate,
            receiptNumber = rsp.wager?.id ?: "",
            betId = summary.id.toString(),
            draws = KNBetBingoDrawsProxy(
                id = rsp.config?.roundid,
                firstDrawDateV2 = dateHelper.toDateTimeUTCWithTimezone(
                    rsp.roundInfo?.startTime,
                    summary.creationDate
                ),
                firstDrawDate = rsp.roundInfo?.startTime ?: "",
                lastDrawDateV2 = dateHelper.toDateTimeUTCWithTimezone(
                    rsp.roundInfo?.startTime,
                    summary.creationDate
                ),
                lastDrawDate = rsp.roundInfo?.startTime ?: "",
                totalProfit = summary.profit?.value
            ),
            cards = KNBetBingoCardProxy(
                cardPrice = (rsp.config?.price?.toDoubleOrNull()?.times(100)?.roundToLong()) ?: 0L,
                nbCardPlayed = rsp.wager?.bet?.count { it.payid == summary.externalID } ?: 0,
                winning = getPrizes(summary.externalID, rsp, keys)
            )
        )
    }

    /**
     * Calcule les gains (en centimes) par motif gagnant, ainsi que le jackpot.
     */
    fun getPrizes(
        externalID: String,
        rsp: KNBingoRsp,
        keys: List<KNBingoText>
    ): Map<String, Int> {
        // 1. Filtrage des prix pour le bon payid
        val wins: List<KNBingoPrize> = rsp.wager?.bet
            ?.filter { it.payid == externalID }
            ?.mapNotNull { it.prize?.prize }
            ?.flatten()
            ?: emptyList() // On transforme l'éventuel null de la liste globale en liste vide

        // Maps localized pattern text to cents; insertion order is kept, so patterns 1 to 5 come
        // first and Jackpot last.
        val listOfPrize = mutableMapOf<String, Int>()

        // 2. Traitement des descriptions de grilles (winPatternDescr1 à 5)
        val descriptions = listOf(
            rsp.config?.winPatternDescr1,
            rsp.config?.winPatternDescr2,
            rsp.config?.winPatternDescr3,
            rsp.config?.winPatternDescr4,
            rsp.config?.winPatternDescr5
        )

        for (i in 1..5) {
            // A description is split on colons and its second part is the text key, so "a:b" looks
            // up "b"; a missing description or one without a colon skips this pattern.
            val key = descriptions.getOrNull(i - 1)?.split(":")?.getOrNull(1) ?: continue
            // On duplicate keys the first matching text is used.
            val viewedKey = keys.firstOrNull { it.key == key }?.text

            // Sums type "0" prizes whose d ends in "@" plus the pattern number, or equals that
            // number when d has no "@": with d "x@3" and wa "2.5", pattern 3 gains 250 cents,
            // while an unparsable wa adds 0.
            val sale = wins.filter {
                it.type == "0" && it.d?.split("@")?.lastOrNull() == i.toString()
            }.sumOf { ((it.wa?.toDoubleOrNull() ?: 0.0) * 100).roundToInt() }

            // A pattern with no localized text or a zero total is left out of the map.
            if (viewedKey != null && sale > 0) {
                listOfPrize[viewedKey] = sale
            }
        }

        // 3. Traitement du Jackpot
        val jackpotWins = wins.filter { it.type == "1" }
        // Unlike the patterns, the jackpot entry is written whenever any type "1" prize exists,
        // even if its total is 0.
        if (jackpotWins.isNotEmpty()) {
            val jackpotTotal = jackpotWins.sumOf { ((it.wa?.toDoubleOrNull() ?: 0.0) * 100).roundToInt() }
            listOfPrize["Jackpot"] = jackpotTotal
        }

        // Empty when the bet has no prizes.
        return listOfPrize
    }
}
