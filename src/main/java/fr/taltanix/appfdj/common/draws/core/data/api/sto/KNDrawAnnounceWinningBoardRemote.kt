/*
 * Deserializes a winning-board announcement: "value" and "annuity_value" become optional amounts,
 * while currency must always be present.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawAnnounceWinningBoardRemote(
    @SerialName("value")
    val amount: Long? = null,
    val currency: KNDrawAmountCurrencyType,
    @SerialName("annuity_value")
    val annuityAmount: Long? = null,
)
