/*
 * Top-level Jalnerio payload: the game type read from the game_external_id key, a start time, and
 * the list of per-number results.
 */
package fr.taltanix.tech.api.draw.info.jalnerio.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import draw.model.DrawType
import java.time.OffsetDateTime

@Keep
data class JalnerioRemote(
    @JsonProperty("game_external_id") val gameType: DrawType,
    @JsonProperty("begins_at") val beginsAt: OffsetDateTime,
    val results: List<JalnerioDetailsRemote>
)
