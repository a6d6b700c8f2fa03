/*
 * Promotion definition with display texts and endowment; category is its only nullable field, so
 * the rest are required.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class PlayerPromotionRemote(
    val id: String,
    val display: DisplayRemote,
    val name: String,
    val status: String,
    val endowment: EndowmentRemote,
    val offer: String,
    val type: String,
    val hasTimeSlots: Boolean,
    val category: CategoryRemote?
)
