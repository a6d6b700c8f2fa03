/*
 * Holds a JSON body for Jackson: a draw start date, a list of BoardRequest entries and optional
 * per-game extras, with JsonProperty mapping Kotlin names to snake_case keys.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime

/**
 * The "yyyy-MM-dd" pattern on drawBeginsAt writes only year, month and day, so its time and offset
 * are not sent.
 */
@Keep // Nous signalons à r8 que cette classe c'est important.
data class ValleTroRequestRemote(

	@JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
	@JsonProperty("draw_begins_at")
    val drawBeginsAt: OffsetDateTime,

    val boards: List<BoardRequest>,

    @JsonProperty("draw_of_the_week")
    val drawOfTheWeek: List<String>? = null,
    @JsonProperty("week_count")
	val weekCount: Int? = null,
    @JsonProperty("intraday_draw_numbers")
	val intradayDrawNumbers: List<String>? = null,
    @JsonProperty("day_count")
	val dayCount: Int? = null,
    @JsonProperty("mymillions")
	val myMillions: List<String>? = null,
	val raffles: List<String>? = null,
	val jokers: List<JokerRequest>? = null,
)
