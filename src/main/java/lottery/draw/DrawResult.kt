/*
 * Sealed root for draw results, holding an identifier, a planned time and a current-draw flag.
 */
package lottery.draw

import java.time.OffsetDateTime

sealed class DrawResult(

        open val id: String,
        private val externalId: String,
        open val plannedAt: OffsetDateTime,
        open val current: Boolean
)
