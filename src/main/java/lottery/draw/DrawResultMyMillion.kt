/*
 * Draw result with only identity, planned time and the current flag, passed straight to
 * DrawResultCore.
 */
package lottery.draw

import java.time.OffsetDateTime

data class MyMillionDrawResult(
    override val id: String,
    val externalId: String,
    override val plannedAt: OffsetDateTime,
    override val current: Boolean,
) : DrawResultCore(id, externalId, plannedAt, current)
