/*
 * Declares a callback that is handed the Illiko or Bingo game activity to show, plus a factory for
 * it.
 */
package app.game.listener

import fr.taltanix.apps.maitre.ralbevo.view.BingoGameActivity
import fr.taltanix.apps.maitre.ralbevo.view.IllikoGameActivity

interface GameActivityListener {
    fun showIllikoGame(activity: IllikoGameActivity)
    fun showBingoGame(activity: BingoGameActivity)

    interface Factory {
        fun create(): GameActivityListener
    }
}
