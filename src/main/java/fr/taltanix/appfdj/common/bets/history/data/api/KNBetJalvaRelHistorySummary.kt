/*
 * Holds one history summary decoded from JSON; every field is nullable with a null default, so
 * absent keys leave nulls.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys startTime and endTime fill startDate and endDate, and both dates stay unparsed
 * strings.
 */
@Serializable
data class KNBetJalvaRelHistorySummary(
    val id: Long? = null,
    val betTemplateId: String? = null,
    @SerialName("startTime")
    val startDate: String? = null,
    @SerialName("endTime")
    val endDate: String? = null,
    val status: KNBetJalvaRelStatusEnum? = null,
    val amount: KNAmount? = null
)
