/*
 * Carries a counter's current flag, remaining count and current counter value.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class CounterCumulateRemote(
    val current: Boolean,
    val remain: Int,
    val currentCounter: Int
)
