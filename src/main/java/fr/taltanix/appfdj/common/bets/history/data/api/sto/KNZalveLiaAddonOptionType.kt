/*
 * Addon option enum; PLUS_MINUS travels on the wire as "+ ou - 1".
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNZalveLiaAddonOptionType {
    @SerialName("+ ou - 1")
    PLUS_MINUS
}
