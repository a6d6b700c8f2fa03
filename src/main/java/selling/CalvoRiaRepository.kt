/*
 * Supplies map markers of selling points near the device for a given point type. The device
 * location is fetched once on the IO dispatcher and kept in lastLocation for every later call.
 * Markers are cached per type in markersByType, so each type hits the network only until one
 * result is stored. loadMarkers sends the app's configured URL, the type's radius and query type,
 * and the coordinates to GeolocationApi. It folds every outcome into Result2 and turns anything
 * but success into an empty list.
 */
package selling

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.catalog.GameSettingsAccessor
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.android.gms.maps.model.MarkerOptions
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.myspace.selling.model.Geolocation
import mapicons.MarkerIconFactory
import markermapping.toMarkerOptions
import res.Drawables
import model.SellingPointsFilter as SellingPointType
import model.SellingPointsState as CalvoRiaResult
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class CalvoRiaRepository(
    context: Context,
    private val api: GeolocationApi,
    private val coroutineDispatcher: CoroutineDispatchers,
    private val urlRepository: GameSettingsAccessor,
) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Built on first use, which is the first successful marker load.
     */
    private val markerIcon by lazy {
        MarkerIconFactory.create(Drawables.markerIcon)
    }

    /**
     * Entries are never removed, so a type's first stored result, even an empty one, is reused for
     * the repository's lifetime.
     */
    private val markersByType = hashMapOf<SellingPointType, List<MarkerOptions>>()

    private var lastLocation: Location? = null

    suspend fun fetchCalvoRia(type: SellingPointType): CalvoRiaResult {
        // Only calls made while no location is stored wait for a fix. A timeout in LocationFetcher
        // propagates out of this method and leaves lastLocation null, so the next call tries
        // again.
        val location = lastLocation ?: withContext(coroutineDispatcher.ioDispatcher) {
            LocationFetcher(locationManager).request().also { lastLocation = it }
        }

        // A cache hit returns at once with the stored location and makes no network call.
        markersByType[type]?.let {
            return CalvoRiaResult(it, location)
        }

        val markers = loadMarkers(type, location)

        markersByType[type] = markers

        return CalvoRiaResult(markers, location)
    }

    private suspend fun loadMarkers(
        type: SellingPointType,
        currentLocation: Location,
    ): List<MarkerOptions> {
        val longitude = currentLocation.longitude
        val latitude = currentLocation.latitude

        // IOException becomes an error carrying only the cause. HttpException also carries the
        // parsed error body and status code. Any other failure carries just the throwable.
        val response: Result2<List<Geolocation>, Unit> = withContext(coroutineDispatcher.ioDispatcher) {
            runCatching {
                val body = api.searchGeolocations(urlRepository.applicationVersion, type.radius, latitude, longitude, "n", type.queryType)

                // A raw Response is unwrapped; an unsuccessful one fails with an HttpException.
                val httpResponse = body as? Response<*> ?: return@withContext Result2.Success(body)
                if (!httpResponse.isSuccessful) {
                    throw HttpException(httpResponse)
                }
                Result2.Success(body, httpResponse.code(), httpResponse.headers().toMap())
            }.getOrElse { error ->
                when (error) {
                    is IOException -> Result2.Error(cause = error)
                    is HttpException -> {
                        // A missing error body yields null through the safe calls, and any read or
                        // parse failure is caught and also yields null, so the load still ends in
                        // an Error.
                        val errorBody = try {
                            error.response()?.errorBody()?.charStream()?.let { reader ->
                                jacksonObjectMapper().readValue(reader, object : TypeReference<Unit>() {})
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        Result2.Error(errorBody, error.response()?.code(), error)
                    }
                    else -> Result2.Error(null, null, error)
                }
            }
        }

        // For example, a timeout or HTTP 500 gives an Error, so an empty list is returned and
        // fetchCalvoRia caches it for this type.
        return if (response is Result2.Success) {
            toMarkerOptions(response.value, markerIcon)
        } else {
            listOf()
        }
    }

    companion object
}
