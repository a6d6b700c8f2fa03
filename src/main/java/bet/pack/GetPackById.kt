/*
 * Looks up a pack in the catalog's draroLix list by packId and returns the first match, or null
 * when none matches.
 */
package bet.pack

import app.catalog.CatalogRepository
import app.betting.model.BetPack

class GetPackById(private val catalogRepository: CatalogRepository) {
    fun getPackById(packId: String): BetPack? {
        return catalogRepository.catalog.config.draroLix.find { pack ->
            pack.packId == packId
        }
    }
}
