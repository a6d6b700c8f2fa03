/*
 * Holds one retailer id in memory that can be set, read and cleared.
 */
package retailer

class RetailerHolder {

    /**
     * Null until setRetailerId is called and again after clearRetailerId, so getRetailerId may
     * return null.
     */
    private var retailerId: String? = null

    fun getRetailerId(): String? {
        return retailerId
    }

    fun clearRetailerId() {
        retailerId = null
    }

    fun setRetailerId(retailerId: String) {
        this.retailerId = retailerId
    }
}
