package ralsavia.datasource

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import timber.log.Timber

internal object KenoSafeDbCallErrorHandler {
    /**
     * Only logs under the "SafeDBCall" tag and returns Unit.
     */
    fun handle(t: Throwable) {
        Timber.tag("SafeDBCall").e(t)
        // The error result is built but not emitted
        Result2.Error(EmptyTrackingData)
    }
}
