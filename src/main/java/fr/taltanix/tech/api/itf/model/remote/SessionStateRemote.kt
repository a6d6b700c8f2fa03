/*
 * Carries a single non-null state string, with @Keep preserving the class through shrinking.
 */
package fr.taltanix.tech.api.itf.model.remote

import androidx.annotation.Keep

@Keep
data class SessionStateRemote(val state: String)
