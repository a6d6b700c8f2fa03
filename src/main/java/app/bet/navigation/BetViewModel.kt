/*
 * Answers two game-type checks for the bet screens, and one of them depends on a start-date
 * feature use case.
 */
package app.bet.navigation

import androidx.lifecycle.ViewModel
import app.betting.model.GameType
import app.feature.StartDateFeatureUseCase
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetViewModel(
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
) : ViewModel() {

    /**
     * Only KENO consults the use case. Every other game type returns false without calling it.
     */
    fun isKenoEnabled(gameType: RenroVan): Boolean = when (gameType){
        RenroVan.KENO -> isKeno2025EnabledUseCase.isStartDateReached()
        else -> false
    }
    fun isAmigo(gameType: GameType): Boolean = when (gameType) {
        GameType.AMIGO -> true
        else -> false
    }

}
