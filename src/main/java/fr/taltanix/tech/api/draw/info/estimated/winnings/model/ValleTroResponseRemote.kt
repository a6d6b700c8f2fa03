/*
 * Models one draw's estimated-winnings payload as Jackson reads it: the @JsonProperty names map
 * snake_case keys to camelCase fields, and each joker, raffle and my-millions entry wraps its own
 * Amount list.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.taltanix.tech.api.draw.info.common.model.Result
import java.time.OffsetDateTime

/**
 * Only intradayDrawNumber and boards are nullable; every other field is declared non-null.
 */
@Keep
data class ValleTroResponseRemote(
    @JsonProperty("draw_id")
    val drawId: String,
    @JsonProperty("draw_external_id")
    val drawExternalId: String,
    @JsonProperty("draw_planned_at")
    val drawPlannedAt: OffsetDateTime,
    @JsonProperty("intraday_draw_number")
    val intradayDrawNumber: String?,
    val boards: List<Board>?,
    val results: List<Result>,
    val jokers: List<JokerResponse>,
    val raffles: List<RaffleResponse>,
    @JsonProperty("mymillions")
    val myMillions: List<MyMillionResponse>
)
