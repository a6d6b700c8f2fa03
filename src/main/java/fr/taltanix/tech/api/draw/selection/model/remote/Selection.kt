/*
 * A typed group of marks on a board, where the JSON marks field fills numbers as strings.
 */
package fr.taltanix.tech.api.draw.selection.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Selection (
    val type: SelectionType,
    @JsonProperty("marks")
    val numbers: List<String>
)
