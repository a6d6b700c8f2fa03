package app.betinfo

import app.catalog.CatalogRepository

class CatalogVersionProvider(private val catalogRepository: CatalogRepository) {
    fun catalogVersion(): Long {
        // The version comes from the metadata of the current catalog response content.
        return catalogRepository.catalog().response().content().metadata().version()
    }
}
