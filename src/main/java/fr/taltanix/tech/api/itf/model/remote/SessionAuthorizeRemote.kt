/*
 * Groups four non-null strings (target, lottery, code and state), all kept intact by @Keep.
 */
package fr.taltanix.tech.api.itf.model.remote

import androidx.annotation.Keep

@Keep
data class SessionAuthorizeRemote(val target: String, val lottery: String, val code: String, val state: String)
