/*
 * A numbered board and its selections, shared by selection requests and responses.
 */
package fr.taltanix.tech.api.draw.selection.model.remote

import androidx.annotation.Keep

@Keep
data class Board(
    val number: Int,
    val selections: List<Selection>,
)
