package app.lottery.domain

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Deleting a ticket cascades to its draws, and the ticketId index serves that cascade and
 * TicketWithDraws lookups.
 */
@Entity(
    tableName = "DrawEntity",
    foreignKeys = [
        ForeignKey(
            entity = TicketEntity::class,
            parentColumns = ["ticketId"],
            childColumns = ["ticketId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["ticketId"])
    ]
)
data class DrawEntity(
    @PrimaryKey val drawId: String,
    val esteDrawId: String,
    val ticketId: String,
    val date: Date
)
