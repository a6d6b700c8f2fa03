/*
 * Describes a Joker Plus draw only by its id, external id, planned time and current flag.
 */
package lottery.draw

import java.time.OffsetDateTime

data class JokerPlusDrawResult(
    override val id: String,
    private val externalId: String,
    override val plannedAt: OffsetDateTime,
    override val current: Boolean,
) : DrawResultCore(id, externalId, plannedAt, current)
