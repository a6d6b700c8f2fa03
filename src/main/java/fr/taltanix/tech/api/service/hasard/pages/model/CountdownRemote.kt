/*
 * Remote countdown settings for a carousel item: end date, texts and colors.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDateTime

/**
 * The JSON key text_before, not start_text, fills startText; every field may be absent.
 */
@Keep
data class CountdownRemote(
    @JsonProperty("end_date")
    val endDate: LocalDateTime? = null,
    @JsonProperty("text_before")
    val startText: String? = null,
    @JsonProperty("end_text")
    val endText: String? = null,
    val text: String? = null,
    @JsonProperty("text_color")
    val textColor: String? = null,
    @JsonProperty("timer_color")
    val timerColor: String? = null,
)
