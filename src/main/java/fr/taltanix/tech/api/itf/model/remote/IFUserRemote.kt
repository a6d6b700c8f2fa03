/*
 * Holds one non-null player identifier string, preserved through code shrinking by @Keep.
 */
package fr.taltanix.tech.api.itf.model.remote

import androidx.annotation.Keep

@Keep
data class IFUserRemote(val playerId: String)
