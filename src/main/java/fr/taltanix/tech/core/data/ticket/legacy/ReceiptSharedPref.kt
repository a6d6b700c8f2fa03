/*
 * Kept from shrinking; maps each string key to its stored ItemList.
 */
package fr.taltanix.tech.core.data.ticket.legacy

import androidx.annotation.Keep

@Keep
data class ReceiptSharedPref(val playItemMap: Map<String, ItemList>)
