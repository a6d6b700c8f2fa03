/*
 * Wraps a retailer holder in the retailer repository implementation and hands it back typed as the
 * callback interface.
 */
package app.datasource

import app.auth.RetailerCallback
import app.retailer.RetailerRepositoryImpl
import retailer.RetailerHolder

object LocalDataSourceFactory {
    fun createLocalRepository(localDataSource: RetailerHolder): RetailerCallback {
        return RetailerRepositoryImpl(localDataSource)
    }
}
