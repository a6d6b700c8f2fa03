/*
 * Holds one Jalnerio result entry: a number with its result type, percentage, draw count and
 * latest draw time, read from snake_case JSON keys. latestDrawnAt is nullable, so a missing date
 * becomes null.
 */
package fr.taltanix.tech.api.draw.info.jalnerio.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import fr.taltanix.tech.api.draw.info.common.model.ResultType

@Keep
data class JalnerioDetailsRemote(
    val type: ResultType,
    val number: String,
    val percentage: Float,
    @JsonProperty("draw_count") val drawCount: Int,
    @JsonProperty("latest_drawn_at") val latestDrawnAt: OffsetDateTime?
)
