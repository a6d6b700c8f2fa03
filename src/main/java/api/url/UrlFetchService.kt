package api.url

import app.sheet.marker.MethodAnnotation
import nw0.c0_2
import qw0.o
import qw0.y_2

/**
 * Callers get a c0_2 of Unit, so only the outcome of fetching url comes back, with no payload.
 */
interface UrlFetchService {
    @MethodAnnotation
    @o
    suspend fun fetch(@y_2 url: String): c0_2<Unit>
}
