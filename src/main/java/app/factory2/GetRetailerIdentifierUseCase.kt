package app.factory2

import app.auth.RetailerCallback

class GetRetailerIdentifierUseCase(
    private val repository: RetailerCallback,
) {

    /**
     * The retailer id selected since the last start, or null when none was selected.
     */
    operator fun invoke(): String? = repository.getRetailerName()

    fun getRetailerIdentifier(): String? = invoke()
}
