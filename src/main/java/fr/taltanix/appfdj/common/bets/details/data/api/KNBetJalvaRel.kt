/*
 * Serializable bet payload holding an amount, a draws mask and a list of detail entries, all
 * nullable and null by default; the JSON key betTemplateId fills the private betId.
 */
package fr.taltanix.appfdj.common.bets.details.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetJalvaRel (
    @SerialName("betTemplateId")
    private val betId: Long? = null,

    val amount: KNAmount? = null,

    @SerialName("drawsMask")
    val drawMask: Int? = null,

    val bets: List<KNBetJalvaRelDetails>? = null,
)
