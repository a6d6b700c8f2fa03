/*
 * Groups a player promotion's display, status, endowment and type with a flag for time slots.
 */
package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

@Keep
internal data class PlayerPromotionRemote(
    val display: DisplayRemote,
    val status: String,
    val endowment: EndowmentRemote,
    val type: String,
    val hasTimeSlots: Boolean,
)
