/*
 * Games response: a list of free games plus an optional draw game.
 */
package fr.taltanix.tech.api.melriria.mygames.model

import androidx.annotation.Keep

@Keep
data class MyGamesRemote(
  val freeGames: List<FreeGameRemote>,
  val drawGame: DrawGameRemote?,
)
