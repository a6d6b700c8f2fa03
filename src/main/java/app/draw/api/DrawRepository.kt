/*
 * Declares suspending fetches of all draw announcements and of the latest ones, plus a
 * synchronous, nullable lookup by game type and optional date.
 */
package app.draw.api

import app.draw.jackpot.DrawAnnounceModel
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime

interface DrawRepository {

    suspend fun getDraws(): List<DrawAnnounceModel>

    suspend fun getLatestDraws(): List<DrawAnnounceModel>

    fun findDraw(gameType: MainDrawGameType, lastDrawDate: OffsetDateTime?): DrawAnnounceModel?
}
