/*
 * Holds an offer pack, mapping JSON part_count to nbTotalPart and board_templates to its list of
 * board templates.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PacktypeRemote(
    @JsonProperty("part_count")
    val nbTotalPart: Int,
    @JsonProperty("board_templates")
    val boardTemplates: List<BoardTemplatesRemote>
)
