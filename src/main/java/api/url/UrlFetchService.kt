package api.url

import app.sheet.marker.MethodAnnotation
import retrofit2.Response
import qw0.o
import qw0.y_2

/**
 * Callers get a Response of Unit, so only the outcome of fetching url comes back, with no payload.
 */
interface UrlFetchService {
    @MethodAnnotation
    @o
    suspend fun fetch(@y_2 url: String): Response<Unit>
}
