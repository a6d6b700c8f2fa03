/*
 * Holds a countdown's settings as read from JSON; dates, texts and colors stay raw strings, and
 * each is null when its key is absent.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNCountDown(
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("text_before") val startText: String? = null,
    val text: String? = null,
    @SerialName("end_text") val endText: String? = null,
    @SerialName("timer_color") val timerColor: String? = null,
    @SerialName("text_color") val textColor: String? = null
)
