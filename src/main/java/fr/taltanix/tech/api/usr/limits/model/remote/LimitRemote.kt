/*
 * Limit record where counter, value, comparator and state are required, while code and toDate may
 * be null.
 */
package fr.taltanix.tech.api.usr.limits.model.remote

import androidx.annotation.Keep

@Keep
data class LimitRemote(
    val counter: Long,
    val value: Long,
    val code: String?,
    val state: String,
    val comparator: String,
    val toDate: String?
)
