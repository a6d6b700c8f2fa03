package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * An amount in a specific currency.
 * @param currency The currency used.
 * @param value The value of the amount
 * @param scale The scale of the value. Used for converting to a decimal number.
 */
@Keep
internal data class AmountRemote(val currency: String, val value: Long, val scale: Int)
