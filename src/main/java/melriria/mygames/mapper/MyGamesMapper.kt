/*
 * Converts a MyGamesRemote payload into the MyGames model, mapping the free-game and draw-game
 * parts separately. Either part becomes null when the remote data cannot support it.
 */
package melriria.mygames.mapper

import fr.taltanix.tech.api.melriria.mygames.model.DrawGameRemote
import fr.taltanix.tech.api.melriria.mygames.model.FreeGameRemote
import fr.taltanix.tech.api.melriria.mygames.model.MyGamesRemote
import mappers.DrawMapper
import games.DrawGame
import games.FreeGame
import games.MyGames

class MyGamesMapper {
    /**
     * A draw game is valid only when canPlay, amount, nextDrawAt and a pay table with at least one
     * rank are all present; this check is what lets mapDrawGame use !! without throwing.
     */
    private fun isDrawGameValid(drawGame: DrawGameRemote?): Boolean {
        return drawGame != null &&
            drawGame.canPlay != null &&
            drawGame.amount != null &&
            drawGame.nextDrawPayTable != null &&
            drawGame.nextDrawPayTable.ranks.isNotEmpty() &&
            drawGame.nextDrawAt != null
    }

    private fun mapFreeGame(freeGames: List<FreeGameRemote>): FreeGame? {
        // Only the first free game with code "RDC" is used; if none exists the result is null, and
        // a missing canPlay becomes false.
        val game = freeGames.find { "RDC" == it.gameCode }

        return game?.let {
            FreeGame(
                canPlay = it.canPlay ?: false
            )
        }
    }

    private fun mapDrawGame(drawGame: DrawGameRemote?): DrawGame? {
        if (!isDrawGameValid(drawGame)) return null

        return drawGame?.let {
            // firstRank maps only the first rank, while allRankCount counts every rank, so a table
            // of five ranks gives 5.
            DrawGame(
                canPlay = it.canPlay!!,
                amount = DrawMapper.mapAmount(it.amount!!),
                firstRank = DrawMapper.mapRank(it.nextDrawPayTable!!.ranks.first()),
                allRankCount = it.nextDrawPayTable.ranks.size,
                nextAt = it.nextDrawAt!!
            )
        }
    }

    fun map(remote: MyGamesRemote): MyGames {
        return MyGames(
            freeGame = mapFreeGame(remote.freeGames),
            drawGame = mapDrawGame(remote.drawGame)
        )
    }
}
