package clock

import bet.detail.model.Result2
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The server's current date, kept locally and refreshed from the remote source.
 */
interface CompositeRepository {

    /** The zone offset of the current date, as text (e.g. "+01:00"). */
    val offset: String

    /** The current server date. */
    val now: OffsetDateTime

    /** The current server date in epoch milliseconds. */
    val dateNow: Long

    /** Emits the current server date about once a second. */
    val dateFlow: Flow<OffsetDateTime>

    /** Fetches the server date and keeps it locally when it succeeds. */
    suspend fun getRemoteDateNow(): Result2<OffsetDateTime, *>
}
