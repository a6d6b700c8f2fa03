package app.network

import qw0.f_2
import qw0.y_2

/**
 * Retrofit implements this in ServiceModule.createService. fetchContent returns no value to its
 * caller.
 */
interface ContentService {
    @f_2
    suspend fun fetchContent(
        @y_2
        url: String
    )
}
