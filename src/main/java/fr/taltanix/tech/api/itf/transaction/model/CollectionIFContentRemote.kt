/*
 * One page entry: an order reference with the amount it carries.
 */
package fr.taltanix.tech.api.itf.transaction.model

import androidx.annotation.Keep

@Keep
data class CollectionIFContentRemote(
    val orderReference: CollectionIFOrderReferenceRemote,
    val amount: AmountRemote
)
