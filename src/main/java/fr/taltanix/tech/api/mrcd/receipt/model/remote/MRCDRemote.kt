/*
 * Wraps a code, message and ticket list; each defaults to null, so any may be absent.
 */
package fr.taltanix.tech.api.mrcd.receipt.model.remote

import androidx.annotation.Keep

@Keep
data class MRCDRemote(
    val code: Int? = null,
    val message: String? = null,
    val data: List<TicketDetailsRemote>? = null
)
