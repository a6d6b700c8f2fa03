package ij0.postservice

import app.sheet.marker.MethodAnnotation
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit interface for POST network requests.
 */
interface UrlPostService {

    /**
     * Executes a POST request at the specified [url].
     *
     * @param url Target endpoint.
     */
    @MethodAnnotation
    @POST
    suspend fun post(@Url url: String)
}
