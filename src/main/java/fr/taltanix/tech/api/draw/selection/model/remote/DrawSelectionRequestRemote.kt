/*
 * Body of a draw selection request, mapping snake_case JSON names such as access_channel and
 * filled_boards to these properties, with count and betType sent alongside the boards.
 */
package fr.taltanix.tech.api.draw.selection.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DrawSelectionRequestRemote(
    @JsonProperty("access_channel")
    val accessChannel: String,
    @JsonProperty("bet_type")
    val betType: String,
    val count: Int,
    @JsonProperty("created_by_app")
    val createdByApp: String,
    @JsonProperty("device_type")
    val deviceType: String,
    @JsonProperty("distribution_channel")
    val distributionChannel: String,
    @JsonProperty("filled_boards")
    val filledBoards: List<Board>,
)
