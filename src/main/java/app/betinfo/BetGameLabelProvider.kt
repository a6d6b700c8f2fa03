/*
 * Maps a bet game type to its game id and looks up that id's label, yielding an empty string when
 * none exists.
 */
package app.betinfo

import app.bet.convert.gameId
import app.catalog.GameLabelAccessor
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetGameLabelProvider(
    private val repository: GameLabelAccessor
) {
    fun gameLabel(gameType: RenroVan): String {
        return repository.labelForGame(gameType.gameId()) ?: ""
    }
}
