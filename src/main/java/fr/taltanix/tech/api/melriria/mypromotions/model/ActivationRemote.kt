/*
 * Pairs an activation status string with its monetary amount payload.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class ActivationRemote(
    val status: String,
    val amount: AmountRemote
)
