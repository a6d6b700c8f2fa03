/*
 * Holds an Int bet, a num string and a pm1 flag, all required.
 */
package fr.taltanix.tech.api.mrcd.receipt.model.remote

import androidx.annotation.Keep

@Keep
data class JokerRemote(
    val bet: Int,
    val num: String,
    val pm1: Boolean
)
