package startup

/**
 * Tells whether the app is geo-restricted where it runs.
 */
interface GeoRestrictionRepository {
    suspend fun getGeoRestriction(): Boolean
}
