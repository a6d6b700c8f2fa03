package lottery.drawselection

import app.winnings.WinningsCalculator
import lottery.drawselection.repository.DrawSelectionRepository
import lottery.drawselection.usecase.GetDrawSelectionUseCase

class DrawSelectionFactory {

    /**
     * A new GetDrawSelectionUseCase is built on every call. Nothing is cached, and both arguments
     * are passed on unchanged.
     */
    fun createDrawSelection(
        drawSelectionRepository: DrawSelectionRepository,
        betMultiplesUtils: WinningsCalculator
    ): GetDrawSelectionUseCase {
        return GetDrawSelectionUseCase(
            drawSelectionRepository = drawSelectionRepository,
            betMultiplesUtils = betMultiplesUtils
        )
    }
}
