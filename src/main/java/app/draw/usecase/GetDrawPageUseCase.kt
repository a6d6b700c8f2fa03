/*
 * Fetches one page of draw items for a single game type by wrapping that type in a one-element
 * list.
 */
package app.draw.usecase

import draws.DrawItem
import draw.results.DrawResultRepository
import fr.taltanix.domain.draw.common.model.MainDrawGameType

class GetDrawPageUseCase(
    private val drawRepository: DrawResultRepository
) {
    /**
     * Defaults ask for page 0 with 20 items; fetchPage decides what those mean.
     */
    suspend fun getDrawPage(
        gameType: MainDrawGameType,
        page: Int = 0,
        size: Int = 20
    ): List<DrawItem> = drawRepository.fetchPage(
        gameTypes = listOf(gameType),
        page = page,
        size = size
    )
}
