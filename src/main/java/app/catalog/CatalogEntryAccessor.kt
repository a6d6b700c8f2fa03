/*
 * Exposes the games section of the catalog config, re-read on each access.
 */
package app.catalog

import app.betting.model.GamesConfig

class CatalogEntryAccessor(private val catalogRepository: CatalogRepository) {
    val entry: GamesConfig
        get() = catalogRepository.catalog.config.games
}
