package api.url

import app.sheet.marker.MethodAnnotation
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Callers get a Response of Unit, so only the outcome of fetching url comes back, with no payload.
 */
interface UrlFetchService {
    @MethodAnnotation
    @POST
    suspend fun fetch(@Url url: String): Response<Unit>
}
