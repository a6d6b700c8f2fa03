/*
 * Room table with one row per grid played on a ticket, deleted with its parent TicketEntity.
 */
package app.lottery.domain

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key (ticketId, order) allows many grids per ticket, but only one per order value.
 */
@Entity(
    tableName = "GridEntity",
    primaryKeys = ["ticketId", "order"],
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
/**
 * Room can store the List<String> fields only through a registered type converter.
 */
data class GridEntity(
    val ticketId: String,
    val order: Int,
    val numbers: List<String>,
    val secondaryNumbers: List<String>?,
    val option: Boolean?,
)
