/*
 * Retrofit GET whose full address comes from the @Url argument, returning the raw, unparsed
 * response body.
 */
package catalog.config

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface RemoteFileService {
    @GET
    suspend fun fetchContent(@Url url: String): ResponseBody
}
