/*
 * Like the counter model, but remaining and total are amount objects.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class CumulateRemote(
    val current: Boolean,
    val remain: AmountRemote,
    val amount: AmountRemote
)
