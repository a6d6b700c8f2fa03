package app.obtevik

import bet.detail.model.Result2

/**
 * Source of the progressive jackpot amount.
 */
interface ObteVikRepository {

    /**
     * The current progressive jackpot amount, or the error that kept it from being read.
     */
    suspend fun getObteVik(): Result2<Long, *>
}
