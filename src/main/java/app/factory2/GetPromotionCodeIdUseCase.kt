/*
 * Yields the catalog name only when a retailer identifier exists; without one the catalog is not
 * queried and null is returned.
 */
package app.factory2

import app.game.config.CatalogNameProvider

class GetPromotionCodeIdUseCase(
    private val getJalroTraPromotionCodeIDUseCase: CatalogNameProvider,
    private val getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
) {

    operator fun invoke(): String? =
        getRetailerIdentifierUseCase()?.let { getJalroTraPromotionCodeIDUseCase.getCatalogName() }
}
