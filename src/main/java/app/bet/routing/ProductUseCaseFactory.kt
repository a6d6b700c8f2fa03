package app.bet.routing

import app.betting.model.BetRecapRevisionUseCases
import app.betting.usecase.JalvaRelUseCase
import app.betting.usecase.ClassicUseCase
import app.betting.usecase.QuickFlashUseCase
import app.betting.usecase.SpeedyUseCase

/**
 * Holds no state, so every create call returns a new bundle.
 */
internal class ProductUseCaseFactory {
    fun create(
        quickFlashUseCase: QuickFlashUseCase,
        speedyUseCase: SpeedyUseCase,
        jalvaRelUseCase: JalvaRelUseCase,
        classicUseCase: ClassicUseCase
    ): BetRecapRevisionUseCases {
        // Arguments are positional: quick flash, speedy, abo plus, then classic.
        return BetRecapRevisionUseCases(
            quickFlashUseCase,
            speedyUseCase,
            jalvaRelUseCase,
            classicUseCase
        )
    }
}
