package bet.display

import app.bet.ui.R
import app.game.model.GameKind

/**
 * Plurals resource naming the special numbers of the game (chance numbers of the Loto family,
 * stars of EUML, dream numbers of EDMS); games without special numbers return null.
 */
fun specialNumberRes(gameType: GameKind): Int? = when (gameType) {
    GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> R.plurals.bet_grid_chance_numbers
    GameKind.EUML -> R.plurals.bet_grid_stars
    GameKind.EDMS -> R.plurals.bet_grid_dream_numbers
    GameKind.KENO, GameKind.AMIGO, GameKind.CRESCENDO -> null
}
