package app.game.config

import app.catalog.CatalogRepository

/**
 * Reads the promotion code ID from the current catalog on each call; null when the catalog has none.
 */
class CatalogNameProvider(
    private val catalogRepository: CatalogRepository,
) {
    fun getCatalogName(): String? =
        catalogRepository.catalog.generalProperties.jalroTraPromotionCodeID
}
