/*
 * Declares a Retrofit GET request whose full target URL is passed on each call.
 */
package app.network

import retrofit2.http.GET
import retrofit2.http.Url

interface ContentService {
    @GET
    suspend fun fetchContent(
        @Url
        url: String
    )
}
