/*
 * Response to a draw selection request, carrying the returned boards and their selections.
 */
package fr.taltanix.tech.api.draw.selection.model.remote

import androidx.annotation.Keep

@Keep
data class DrawSelectionResponseRemote(
    val boards: List<Board>,
)
