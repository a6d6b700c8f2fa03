package app.retailer

import app.auth.RetailerCallback

class SaveRetailerIdentifierUseCase(
    private val repository: RetailerCallback,
) {

    /**
     * Keeps the retailer id the screen was opened with, as the selected retailer.
     */
    fun save(retailerId: String) = repository.onRetailerSelected(retailerId)
}
