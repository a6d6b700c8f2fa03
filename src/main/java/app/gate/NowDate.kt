/*
 * A module-internal pair of an OffsetDateTime and a Long offset, compared by value.
 */
package app.gate

import java.time.OffsetDateTime

internal data class NowDate(
    val date: OffsetDateTime,
    val offset: Long
)
