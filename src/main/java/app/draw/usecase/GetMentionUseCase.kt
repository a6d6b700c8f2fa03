package app.draw.usecase

import app.betting.model.DrawsMention
import app.catalog.GameReferenceAccessor

class GetMentionUseCase(
    private val mentionRepository: GameReferenceAccessor
) {
    /**
     * Delegates straight to gameRules; nothing is cached or transformed here.
     */
    fun getMention(): DrawsMention = mentionRepository.gameRules
}
