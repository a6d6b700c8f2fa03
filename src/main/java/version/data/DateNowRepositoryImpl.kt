/*
 * Keeps a locally held server clock and exposes its current time in several forms, refreshing it
 * from a remote date source on request. Every getter reads ServerClock.now again on each access,
 * so each read reflects the clock at that moment.
 */
package version.data

import bet.detail.model.Result2
import clock.CompositeRepository
import java.time.OffsetDateTime
import aldatra.georestriction.DateNowRemoteDataSource
import aldatra.georestriction.ServerClock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class DateNowRepositoryImpl(
    private val remoteDataSource: DateNowRemoteDataSource,
    private val localDataSource: ServerClock,
) : CompositeRepository {

    override val offset: String get() = localDataSource.now.offset.toString()

    override val now: OffsetDateTime get() = localDataSource.now

    /**
     * Whole seconds times 1000, so sub-second precision is dropped: 12:00:00.750 gives a value
     * ending in 000.
     */
    override val dateNow: Long get() = now.toEpochSecond() * 1_000

    /**
     * Cold flow, so each collector runs its own loop, emitting at once and then about every second
     * until its coroutine is cancelled.
     */
    override val dateFlow: Flow<OffsetDateTime> = flow {
        while (currentCoroutineContext().isActive) {
            emit(now)
            delay(1.seconds)
        }
    }

    // Stores the server date locally on success; any thrown error is returned as Result2.Error.
    override suspend fun getRemoteDateNow(): Result2<OffsetDateTime, *> {
        return runCatching {
            remoteDataSource.getDateNow().also {
                when (it) {
                    is Result2.Error -> Unit
                    Result2.Pending -> Unit
                    is Result2.Success -> localDataSource.setDateNow(it.value)
                }
            }
        }.getOrElse { Result2.Error(it) }
    }
}
