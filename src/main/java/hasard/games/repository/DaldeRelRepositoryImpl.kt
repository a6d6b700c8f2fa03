/*
 * Fetches DaldeRel details by exsCode and ecoCode and maps a successful remote value through
 * GameRemoteMapper. Pending passes through unchanged, and an Error is rebuilt keeping only its
 * error payload.
 */
package hasard.games.repository

import app.game.sheet.DaldeRel
import app.lookup.api.ProductLookup
import bet.detail.model.Result2
import game.mapping.GameRemoteMapper
import gamedetails.DaldeRelRemoteDataSource

class DaldeRelRepositoryImpl(
    private val dataSource: DaldeRelRemoteDataSource,
    private val remoteMapper: GameRemoteMapper,
) : ProductLookup {
    override suspend fun lookup(
        exsCode: String,
        ecoCode: String,
    ): Result2<DaldeRel, Any> =
        when (val result = dataSource.getDaldeRelDetails(exsCode, ecoCode)) {
            is Result2.Error -> Result2.Error(result.error)
            Result2.Pending -> Result2.Pending
            is Result2.Success -> {
                // Only the mapped value is kept, and no code or headers are carried over.
                Result2.Success(remoteMapper.map(result.value))
            }
        }
}
