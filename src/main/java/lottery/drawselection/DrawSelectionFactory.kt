package lottery.drawselection

import domain.draw.selection.DrawSelectionRepository
import lottery.drawselection.usecase.GetDrawSelectionUseCase

class DrawSelectionFactory {

    /**
     * A new GetDrawSelectionUseCase is built on every call. Nothing is cached, and the repository
     * is passed on unchanged.
     */
    fun createDrawSelection(
        drawSelectionRepository: DrawSelectionRepository
    ): GetDrawSelectionUseCase {
        return GetDrawSelectionUseCase(
            drawSelectionRepository = drawSelectionRepository
        )
    }
}
