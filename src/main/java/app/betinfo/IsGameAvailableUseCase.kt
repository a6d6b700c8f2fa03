/*
 * Decides whether a game can be offered: it converts the game to its id and combines three
 * separate enabled checks.
 */
package app.betinfo

import app.bet.convert.gameId
import app.feature.GameEnabledCheckUseCase
import app.feature.GameFeatureUseCase
import app.feature.IsGameEnabledUseCase
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class IsGameAvailableUseCase(
    private val isGameEnabledUseCase: IsGameEnabledUseCase,
    private val isGameOnlineEnabledUseCase: GameEnabledCheckUseCase,
    private val isGameRetailEnabledUseCase: GameFeatureUseCase,
) {
    fun isGameAvailable(gameType: RenroVan): Boolean {
        val gameId = gameType.gameId()
        val isGameEnabled = isGameEnabledUseCase.isGameEnabled(gameId)
        val isGameOnlineEnabled = isGameOnlineEnabledUseCase.isGameEnabled(gameId)
        val isGameRetailEnabled = isGameRetailEnabledUseCase.isGameEnabled(gameId)

        // All three checks run before this line, even when the first is false. Example: enabled,
        // online off and retail on gives true, but a game disabled overall gives false whatever
        // the channels say.
        return isGameEnabled && (isGameOnlineEnabled || isGameRetailEnabled)
    }
}
