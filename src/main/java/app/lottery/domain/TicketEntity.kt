/*
 * Room table holding one row per scanned ticket, keyed by ticketId.
 */
package app.lottery.domain

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The embedded subscription adds its duration, days and period fields as columns of this table.
 */
@Entity(tableName = "TicketEntity")
data class TicketEntity(
    @PrimaryKey val ticketId: String,
    val type: LotteryGame,
    val validationDate: Date,
    val scanDate: Date,
    val amount: Long,
    @Embedded val subscription: SubscriptionEntity?,
)
