/*
 * Invoking with a retailer id forwards it unchanged to onRetailerSelected.
 */
package app.factory2

import app.auth.RetailerCallback

class DeleteRetailerDataUseCase(
    private val repository: RetailerCallback,
) {
    operator fun invoke(retailerId: String) = repository.onRetailerSelected(retailerId)
}
