/*
 * Holds the external and internal draw numbers plus a Long drawDate.
 */
package fr.taltanix.tech.api.mrcd.receipt.model.remote

import androidx.annotation.Keep

@Keep
data class DrawRemote(
    val externalDrawNumber: Int,
    val internalDrawNumber: Int,
    val drawDate: Long
)
