/*
 * Loads one draw by game type and id, and narrows the repository's success value to
 * BaseDrawResult.
 */
package app.draw.usecase

import bet.detail.model.Result2
import draw.results.DrawResultRepository
import fr.taltanix.domain.draw.common.model.DrawGameType
import lottery.draw.BaseDrawResult
import kotlin.TypeCastException

class GetDrawResultByIdUseCase(
    private val drawResultRepository: DrawResultRepository
) {
    /**
     * Error and Pending pass through. The error payload is re-wrapped so that it fits
     * Result2<BaseDrawResult, Any>.
     */
    suspend fun execute(type: DrawGameType, id: String): Result2<BaseDrawResult, Any> =
        when (val result = drawResultRepository.fetchDraw(type, id)) {
            is Result2.Error -> Result2.Error(result.error)
            Result2.Pending -> Result2.Pending
            is Result2.Success -> {
                val value = result.value
                if (value is BaseDrawResult) {
                    Result2.Success(value)
                } else {
                    // A success holding anything other than a BaseDrawResult becomes an Error with
                    // a TypeCastException, so callers never get a wrong-typed success.
                    Result2.Error(
                        TypeCastException("Le tirage n'est pas du type MainDrawResult")
                    )
                }
            }
        }

}
