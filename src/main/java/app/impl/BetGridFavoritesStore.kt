/*
 * Adapts the favourite-grid use cases to the shared-code store protocol and holds no state of its
 * own. add and remove both select all balls of a grid proxy and map them, for the game type, to
 * the app's bet grid before calling the add or delete use case. get converts the game type, reads
 * the favourites flow once and maps each success entry back to a proxy.
 */
package app.impl

import app.bet.mapping.BetMapper
import app.bet.mapping.CommonBetGridToBetGridMapper
import bet.detail.model.Result2
import bet.favorite.usecase.AddGridToFavoriteListUseCase
import bet.favorite.usecase.DeleteFavoriteWithBetGridUseCase
import bet.favorite.usecase.GetFavoriteGridsFlowUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import kotlinx.coroutines.flow.firstOrNull
import mapper.selectAllBalls
import mapper.toLotteryGameType

class BetGridFavoritesStore(
    private val getFavoriteListForGameTypeUseCase: GetFavoriteGridsFlowUseCase,
    private val addGridToFavoriteListUseCase: AddGridToFavoriteListUseCase,
    private val deleteFavoriteWithBetGridUseCase: DeleteFavoriteWithBetGridUseCase,
    private val commonBetGridToBetGridMapper: CommonBetGridToBetGridMapper,
    private val betToCommonMapper: BetMapper
) : KNBetGridFavoritesStoreProtocol {

    override suspend fun add(gameType: KNGameTypeEnum, grid: KNBetGridProxy) {
        // When the mapper returns null for this game type and these balls, nothing is added and no
        // error is raised.
        commonBetGridToBetGridMapper.toBetGrid(gameType, grid.selectAllBalls())?.let {
            addGridToFavoriteListUseCase.execute(it)
        }
    }

    /**
     * Any non-success result, or a null from firstOrNull(), yields an empty list instead of an error.
     */
    override suspend fun get(gameType: KNGameTypeEnum): List<KNBetGridProxy> {
        val lotteryGameType = gameType.toLotteryGameType()
        // Only the first emitted value is read; firstOrNull suspends until it arrives, and a flow
        // that completes without emitting gives null.
        return getFavoriteListForGameTypeUseCase
            .execute(lotteryGameType)
            .firstOrNull()
            ?.let { result ->
                if (result is Result2.Success) {
                    // Each favourite is mapped back through its grid only.
                    result.value.map { betToCommonMapper.toGridProxy(it.betGrid) }
                } else {
                    null
                }
            } ?: listOf()
    }

    override suspend fun remove(gameType: KNGameTypeEnum, grid: KNBetGridProxy) {
        // Uses the same mapping as add, so a grid that maps to null is not removed and no error is
        // raised.
        commonBetGridToBetGridMapper.toBetGrid(gameType, grid.selectAllBalls())?.let {
            deleteFavoriteWithBetGridUseCase.execute(it)
        }
    }
}
