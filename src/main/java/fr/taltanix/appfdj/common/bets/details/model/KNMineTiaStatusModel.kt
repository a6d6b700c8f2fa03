/*
 * Turns a bet status proxy into a French status message, recomputed from the proxy's flags on
 * every read.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetBlockingEnum
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy

class KNMineTiaStatusModel(private val status: KNBetStatusProxy) : KNMineTiaStatusModelProtocol {

    override val betStatusMessage: String get() {
        return when {
            // Checked before the plain suspended case, so a suspended bet that is waiting gets the
            // short waiting text instead of the identity-check text.
            status.suspended && status.blocking == KNBetBlockingEnum.WAITING ->
                "En attente"
            status.suspended ->
                "Le montant de vos gains nécessite une vérification d'identité avant paiement. Société Exemple vous contactera pour vous indiquer la procédure, sinon merci de contacter le <link>Service Client</link>."
            // Reached only when the bet is not suspended; if no flag matches, the message is an
            // empty string.
            status.cancelled ->
                "Prise de jeu annulée"
            else ->
                ""
        }
    }
}
