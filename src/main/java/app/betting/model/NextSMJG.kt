/*
 * Holds an end instant with its offset, a type string and a Long amount.
 */
package app.betting.model

import java.time.OffsetDateTime

data class NextSmjg(
    val endAt: OffsetDateTime,
    val type: String,
    val amount: Long
)
