/*
 * Kept from shrinking; holds the tickets stored under one key of ReceiptSharedPref.
 */
package fr.taltanix.tech.core.data.ticket.legacy

import androidx.annotation.Keep

@Keep
data class ItemList(val playGrids: List<Ticket>)
