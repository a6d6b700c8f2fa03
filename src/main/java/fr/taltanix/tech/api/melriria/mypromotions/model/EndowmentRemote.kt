/*
 * A reward: an amount, a duration in days and its perimeters.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class EndowmentRemote(
    val amount: AmountRemote,
    val durationInDays: Int,
    val perimeters: List<PerimeterRemote>
)
