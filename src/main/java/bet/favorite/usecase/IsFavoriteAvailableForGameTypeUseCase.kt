/*
 * Turns the repository's grid-result flow for a bet grid into a Boolean flow that is true while a
 * successful result holds at least one favorite grid.
 */
package bet.favorite.usecase

import app.bet.grid.BetGridRepository
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import favorite.model.FavoriteGrid
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsFavoriteAvailableForGameTypeUseCase(private val favoriteRepository: BetGridRepository) {

    /**
     * return favorite available for a game type
     */
    fun execute(betGrid: BetGrid) =
        favoriteRepository.observeGridResults(betGrid).let { flow ->
            object : Flow<Boolean> {

                // Nothing runs until collection; each collection of this Flow collects the
                // repository flow once and forwards one Boolean for each upstream value.
                override suspend fun collect(collector: FlowCollector<Boolean>) {
                    flow.collect(object : FlowCollector<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
                        override suspend fun emit(value: Result2<List<FavoriteGrid>, EmptyTrackingData>) {
                            // Error results and successful empty lists both map to false; for
                            // example, Success(emptyList()) gives false and a Success holding two
                            // grids gives true.
                            collector.emit((value as? Result2.Success)?.value?.isNotEmpty() == true)
                        }

                    })
                }
            }
        }

}
