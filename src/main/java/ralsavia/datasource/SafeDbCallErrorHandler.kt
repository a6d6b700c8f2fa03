package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.Bet
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import timber.log.Timber

internal suspend fun SafeDbCallErrorHandler(
    collector: FlowCollector<Result2.Success<Bet>>,
    throwable: Throwable,
) {
    // The throwable is logged and the function returns normally, so it is not rethrown to the
    // caller.
    Timber.tag("SafeDBCall").e(throwable)
    // The error result is built but not emitted, so the flow just ends.
    Result2.Error(EmptyTrackingData)
}
