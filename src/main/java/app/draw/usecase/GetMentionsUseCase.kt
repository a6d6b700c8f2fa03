package app.draw.usecase

import app.betting.model.ServiceClient
import app.catalog.GameReferenceAccessor

class GetMentionsUseCase(
    private val mentionsRepository: GameReferenceAccessor
) {
    /**
     * Delegates straight to gameDetails; the result is returned unchanged.
     */
    fun getMentions(): ServiceClient = mentionsRepository.gameDetails
}
