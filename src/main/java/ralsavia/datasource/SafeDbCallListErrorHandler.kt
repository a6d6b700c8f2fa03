package ralsavia.datasource

import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import kotlinx.coroutines.flow.FlowCollector
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import timber.log.Timber

internal suspend fun SafeDbCallListErrorHandler(
    collector: FlowCollector<Result2.Success<List<BetAmigo>>>,
    throwable: Throwable,
) {
    // As in the single-bet handler, the throwable is only logged and never rethrown.
    Timber.tag("SafeDBCall").e(throwable)
    // The error result is built but not emitted, so the flow just ends.
    Result2.Error(EmptyTrackingData)
}
