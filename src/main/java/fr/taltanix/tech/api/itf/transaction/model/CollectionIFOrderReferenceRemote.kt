/*
 * Order reference: an id, a TransactionType and an action time that keeps its UTC offset.
 */
package fr.taltanix.tech.api.itf.transaction.model

import androidx.annotation.Keep
import app.transaction.model.TransactionType
import java.time.OffsetDateTime

@Keep
data class CollectionIFOrderReferenceRemote(
    val id: String,
    val type: TransactionType,
    val actionTime: OffsetDateTime
)
