/*
 * Remote summary of the user's games: a list of free games plus an optional draw game.
 */
package fr.taltanix.tech.api.usr.dire.mygames

import androidx.annotation.Keep

/**
 * drawGame is nullable, so callers must handle its absence, while freeGames is always present but
 * may be empty.
 */
@Keep
data class MyGamesRemote(
    val freeGames: List<FreeGameRemote>,
    val drawGame: DrawGameRemote?,
)
