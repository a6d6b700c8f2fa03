/*
 * Serializable status values, matched in JSON by their exact constant names.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.Serializable

@Serializable
enum class KNZalveLiaStatus {
    CLAIMED,
    ACTIVATED,
    SUSPENDED,
    CLOSED,
    REJECTED
}
