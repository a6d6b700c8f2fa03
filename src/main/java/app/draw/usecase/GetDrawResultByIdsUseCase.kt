/*
 * Loads several draws of one game type by id and keeps only the values that are BaseDrawResult.
 */
package app.draw.usecase

import bet.detail.model.Result2
import draw.results.DrawResultRepository
import fr.taltanix.domain.draw.common.model.DrawGameType
import lottery.draw.BaseDrawResult

class GetDrawResultByIdsUseCase(
    private val drawResultRepository: DrawResultRepository
) {
    suspend fun execute(
        type: DrawGameType,
        ids: List<String>
    ): Result2<List<BaseDrawResult>, Any> =
        when (val result = drawResultRepository.fetchDrawsByIds(type, ids)) {
            is Result2.Error -> Result2.Error(result.error)
            Result2.Pending -> Result2.Pending
            is Result2.Success -> {
                // Non-matching items are dropped rather than failing the call, so the list can be
                // shorter than ids, or even empty.
                Result2.Success(result.value.filterIsInstance<BaseDrawResult>())
            }
        }

}
