/*
 * Room data-access interface for lottery tickets and their draws and grids. It inserts these
 * together, deletes them in batches, and observes all tickets as a Flow of ticket-with-draws
 * mapped to grids.
 */
package app.ticket

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.lottery.domain.DrawEntity
import app.lottery.domain.GridEntity
import app.lottery.domain.TicketEntity
import app.lottery.domain.TicketWithDraws
import kotlinx.coroutines.flow.Flow

@Dao
interface TicketDao {

    @Insert
    fun saveTicket(ticket: TicketEntity)

    @Insert
    fun saveDraws(draw: List<DrawEntity>)

    @Transaction
    fun saveTicketWithDraw(ticketWithDraw: TicketWithDraws, grids: List<GridEntity>) {
        saveTicket(ticketWithDraw.ticket)
        saveDraws(ticketWithDraw.draws)
        saveGrids(grids)
    }

    /**
     * The three lists are deleted in one transaction.
     */
    @Transaction
    @Delete
    fun deleteTickets(tickets: List<TicketEntity>, grids: List<GridEntity>, draw: List<DrawEntity>)

    @Insert
    fun saveGrids(grid: List<GridEntity>)


    /**
     * Room re-emits this Flow whenever the queried tables change. Each key is a ticket with its
     * draws, and its value is that ticket's grids.
     */
    @Transaction
    @Query("SELECT * FROM ticket")
    fun getAll(): Flow<Map<TicketWithDraws, List<GridEntity>>>
}
