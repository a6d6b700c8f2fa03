/*
 * Remote state of the user's draw game: participation count against its maximum, next draw time
 * with offset, and playability.
 */
package fr.taltanix.tech.api.usr.dire.mygames

import androidx.annotation.Keep
import java.time.OffsetDateTime

@Keep
data class DrawGameRemote(
    val participation: Int,
    val maxParticipation: Int,
    val nextDrawAt: OffsetDateTime,
    val canPlay: Boolean
)
