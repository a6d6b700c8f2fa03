/*
 * Deserializes a schedule entry made of an optional time and weekday string, plus an active flag
 * that is false when absent.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNPlanification(
    val time: String? = null,
    @SerialName("day_of_the_week")
    val dayOfWeek: String? = null,
    @SerialName("is_active") val active: Boolean = false
)
