/*
 * Kept from shrinking; pairs a ticket number with its remote ticket details.
 */
package fr.taltanix.tech.core.data.ticket.legacy

import androidx.annotation.Keep
import fr.taltanix.tech.api.mrcd.receipt.model.remote.TicketDetailsRemote

@Keep
data class Ticket(val numTicket: String, val detailsTicket: TicketDetailsRemote)
