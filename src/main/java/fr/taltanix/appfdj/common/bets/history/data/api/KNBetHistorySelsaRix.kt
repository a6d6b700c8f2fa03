/*
 * Holds one bet history entry read by kotlinx.serialization; every field is nullable or has a
 * default, so absent keys still decode, and bets nest through children.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key offerCode fills distributionChannel, while the property offerCode is read from
 * ecoCode, so the Kotlin names and JSON keys do not line up.
 */
@Serializable
data class KNBetHistorySelsaRix(
    val date: String? = null,
    @SerialName("exsCode")
    val gameCode: String? = null,
    @SerialName("ecoCode")
    val offerCode: String? = null,
    val id: Long? = null,
    @SerialName("externalId")
    val externalID: String? = null,
    @Serializable(with = KNBetCloseReasonEnumSerializer::class)
    val closeReason: KNBetCloseReasonEnum? = null,
    val closeTime: String? = null,
    @Serializable(with = KNBetPaymentStatusEnumSerializer::class)
    val paymentStatus: KNBetPaymentStatusEnum? = null,
    @Serializable(with = KNBetStatusEnumSerializer::class)
    val status: KNBetStatusEnum? = null,
    val amountIn: KNAmount? = null,
    val amountOut: KNBetHistoryAmountOut? = null,
    val children: List<KNBetHistorySelsaRix> = listOf(),
    @SerialName("offerCode")
    val distributionChannel: String? = null
)
