/*
 * Turns the catalog's decoded mentions section into a KNMentionsConfigProxy in one pass. Bets and
 * draws are copied field by field, and each announce becomes its own proxy. A null bets or draws
 * section still yields a proxy, built with that proxy's own defaults, so callers never get a null
 * section.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNMentions
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAnnouncesJackpotAmountMentionProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAnnouncesMentionProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetsMentionProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawsMentionProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMentionsConfigProxy
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMentionReferenceEnum

/**
 * Copies the mentions section into its proxy. A missing bets or draws section gives empty
 * mentions, and an announce without a reference gets UNKNOWN.
 */
class KNCatalogMentionsMapper : KNCatalogMentionsMapperProtocol {
    /**
     * Keeps no state, so one instance can serve every call from any caller.
     */
    override fun toCatalogMentionsProxy(mentions: KNMentions): KNMentionsConfigProxy {
        return KNMentionsConfigProxy(
            bets = mentions.bets?.let {
                // Bets keep details, lrgTV and billetsJO. An absent section gives
                // KNBetsMentionProxy() rather than null, and the same holds for draws below.
                KNBetsMentionProxy(details = it.details, lrgTV = it.lrgTV, billetsJO = it.billetsJO)
            } ?: KNBetsMentionProxy(),
            draws = mentions.draws?.let {
                KNDrawsMentionProxy(
                    cristalNumber = it.cristalNumber,
                    result = it.result,
                    resultAmigo = it.resultAmigo,
                    groupGame = it.groupGame,
                    myMillion = it.myMillion,
                    raffleEuromillions = it.raffleEuromillions,
                    promoLoto = it.promoLoto,
                    raffleGame = it.raffleGame
                )
            } ?: KNDrawsMentionProxy(),
            announces = mentions.announces.map { announce ->
                KNAnnouncesMentionProxy(
                    attachment = announce.value,
                    text = announce.text,
                    obteVikText = announce.obteVikText,
                    jackpotAmount = announce.jackpot?.map {
                        // Each jackpot range keeps its min, max and mention in that positional
                        // order. A null jackpot list stays null and does not become empty. The
                        // announces list itself is mapped as it is, so an empty list gives an
                        // empty list.
                        KNAnnouncesJackpotAmountMentionProxy(it.amountMin, it.amountMax, it.mention)
                    },
                    reference = announce.reference ?: KNLegalMentionReferenceEnum.UNKNOWN
                )
            }
        )
    }
}
