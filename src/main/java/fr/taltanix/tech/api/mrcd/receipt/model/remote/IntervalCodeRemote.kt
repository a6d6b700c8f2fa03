/*
 * Pairs two required strings, from and to, both non-null.
 */
package fr.taltanix.tech.api.mrcd.receipt.model.remote

import androidx.annotation.Keep

@Keep
data class IntervalCodeRemote(
    val from: String,
    val to: String
)
