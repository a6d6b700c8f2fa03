/*
 * Builds the status label and the optional progress counter for a bet's draws, with wording that
 * switches on isJalvaRel. The counter is only built for bets that are not isJalvaRel and still
 * have draws remaining.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.core.utils.pluralize

class KNMineTiaDrawsStateModel(
    private val status: KNBetStatusProxy,
    private val isJalvaRel: Boolean,
    private val remainingDrawsCount : Int,
    private val totalDrawsCount : Int)
    : KNMineTiaDrawsStateModelProtocol {

    override val mineTiaDrawsStateMention: String
        get() = if (!isJalvaRel) {
            if (status.inProgress) {
                // The number of finished draws decides singular or plural: a total of 5 with 3
                // remaining gives 2, so both words are pluralized and joined by a newline.
                val count = totalDrawsCount - remainingDrawsCount
                "Tirage".pluralize(count > 1) + "\n" + "terminé".pluralize(count > 1)
            } else {
                "Terminé"
            }
        } else {
            // The first matching status flag wins, so a bet flagged both in progress and claimed
            // shows "En cours".
            when {
                status.inProgress -> "En cours"
                status.claimed -> "En attente"
                status.suspended -> "Suspendu"
                status.cancelled -> "Rejeté"
                else -> "Résilié"
            }
        }

    override val mineTiaDrawsStateCount: KNMineTiaDrawsStateCountModelProtocol?
        get() = if (!isJalvaRel && remainingDrawsCount != 0) {
            KNMineTiaDrawsStateCountModel(
                remainingDrawsCount,
                totalDrawsCount
            )
        } else {
            null
        }
}
