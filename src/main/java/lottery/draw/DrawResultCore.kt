/*
 * Sealed intermediate level under DrawResult that forwards the identifier, planned time and
 * current flag to its constructor.
 */
package lottery.draw

import java.time.OffsetDateTime

sealed class DrawResultCore(
       override val id: String,
       private val externalId: String,
       override val plannedAt: OffsetDateTime,
       override val current: Boolean
) : DrawResult(id, externalId, plannedAt, current)
