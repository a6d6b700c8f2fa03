/*
 * Room fills draws with every DrawEntity whose ticketId matches the ticket's.
 */
package app.lottery.domain

import androidx.room.Embedded
import androidx.room.Relation

data class TicketWithDraws(
    @Embedded val ticket: TicketEntity,
    @Relation(
        parentColumn = "ticketId",
        entityColumn = "ticketId"
    )
    val draws: List<DrawEntity>
)
