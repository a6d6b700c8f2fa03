package datasource

import app.network.ContentService
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import timber.log.Timber

/**
 * Sends the carousel tracking requests.
 *
 * @property service Retrofit service the URLs are called through
 * @property dispatcher provides the dispatcher the network call runs on
 */
class CarouselDataSource(
    private val service: ContentService,
    private val dispatcher: CoroutineDispatchers,
) {

    /**
     * Calls the tracking URL; its answer has no content to read. A hit that fails (no network,
     * error status) is dropped, as the screens that trace wait for no result.
     */
    suspend fun send(url: String) {
        withContext(dispatcher.ioDispatcher) {
            try {
                service.fetchContent(url)
            } catch (exception: IOException) {
                Timber.tag("CarouselDataSource").v("tracking hit failed: %s", exception)
            } catch (exception: HttpException) {
                Timber.tag("CarouselDataSource").v("tracking hit failed: %s", exception)
            }
        }
    }
}
