/*
 * Describes an amount by currency string, long value and integer scale.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class AmountRemote(
    val currency: String,
    val value: Long,
    val scale: Int
)
