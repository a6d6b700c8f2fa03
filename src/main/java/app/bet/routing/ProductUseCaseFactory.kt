/*
 * Packs four feature checkers into one IsBetRecapRevisionEnabledUseCases and holds no state of its
 * own.
 */
package app.bet.routing

import app.betting.model.IsBetRecapRevisionEnabledUseCases
import games.featureflags.GameTypeFeatureChecker
import games.featureflags.ExtendedGameFeatureChecker
import games.featureflags.GameFeatureChecker
import games.featureflags.MainGameFeatureChecker

internal class ProductUseCaseFactory {
    fun create(
        quickFlashUseCase: GameFeatureChecker,
        speedyUseCase: MainGameFeatureChecker,
        jalvaRelUseCase: GameTypeFeatureChecker,
        classicUseCase: ExtendedGameFeatureChecker
    ): IsBetRecapRevisionEnabledUseCases {
        // Each checker is forwarded unchanged, in parameter order, as a constructor argument.
        return IsBetRecapRevisionEnabledUseCases(
            quickFlashUseCase,
            speedyUseCase,
            jalvaRelUseCase,
            classicUseCase
        )
    }
}
