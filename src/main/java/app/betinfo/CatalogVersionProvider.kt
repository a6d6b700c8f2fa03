package app.betinfo

import app.catalog.CatalogRepository

class CatalogVersionProvider(private val catalogRepository: CatalogRepository) {
    fun catalogVersion(): Long {
        // The Loto raffle amount, in cents, from the current catalog's game config.
        return catalogRepository.catalog.config.games.loto.raffleAmount
    }
}
