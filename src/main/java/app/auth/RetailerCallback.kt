package app.auth

/**
 * Callback interface for retailer selection
 */
interface RetailerCallback {
    fun onStart()

    /**
     * Called when a retailer is selected from the list
     * @param retailerId The retailer's unique identifier
     */
    fun onRetailerSelected(retailerId: String)

    /**
     * Returns the retailer name
     * @return The retailer name
     */
    fun getRetailerName(): String?
}
