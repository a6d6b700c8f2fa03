/*
 * Exposes the reference accessor's gameInfo, read again on every call.
 */
package app.betinfo

import app.catalog.GameReferenceAccessor

class GetMentionUseCase(private val mentionRepository: GameReferenceAccessor) {
    fun getMention() = mentionRepository.gameInfo
}
