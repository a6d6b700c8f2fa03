/*
 * Geo-restriction repository that forwards each check straight to the remote data source, with no
 * caching or mapping.
 */
package version.data

import aldatra.georestriction.GeoRestrictionRemoteDataSource
import startup.GeoRestrictionRepository

class RemoteVersionRepositoryImpl(
    private val remoteDataSource: GeoRestrictionRemoteDataSource
) : GeoRestrictionRepository {

    override suspend fun getGeoRestriction(
    ): Boolean = remoteDataSource.getGeoRestriction()
}
