/*
 * Immutable holder for one integer balance value, kept by @Keep so shrinking does not strip or
 * rename it.
 */
package fr.taltanix.tech.api.itf.model.remote

import androidx.annotation.Keep

@Keep
data class BalanceRemote(val value: Int)
