package app.network

import retrofit2.http.GET
import qw0.y_2

/**
 * Retrofit implements this in ServiceModule.createService. fetchContent returns no value to its
 * caller.
 */
interface ContentService {
    @GET
    suspend fun fetchContent(
        @y_2
        url: String
    )
}
