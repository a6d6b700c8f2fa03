package activation.repository

import cache.clearable.Clearable
import datasource.LocalDataSource
import datasource.RemoteDataSource

class ActivationRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource,
) : Clearable {

    /**
     * Only the local source is cleared; the remote source is left untouched.
     */
    override fun clear() {
        localDataSource.clear()
    }

}
