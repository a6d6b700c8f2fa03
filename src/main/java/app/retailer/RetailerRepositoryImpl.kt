/*
 * Implements the retailer callback by storing the selected retailer id in the local holder and
 * clearing it on start.
 */
package app.retailer

import app.auth.RetailerCallback
import retailer.RetailerHolder

class RetailerRepositoryImpl(
    private val localDataSource: RetailerHolder
) : RetailerCallback {

    override fun onStart() {
        localDataSource.clearRetailerId()
    }

    override fun onRetailerSelected(retailerId: String) {
        localDataSource.setRetailerId(retailerId)
    }

    /**
     * Returns the id that the holder stores, not a separately kept name.
     */
    override fun getRetailerName(): String? {
        return localDataSource.getRetailerId()
    }
}
