/*
 * Exposes the catalog config's postRegistrationGames code list, re-read on every access.
 */
package app.catalog

class DrawCodeAccessor(private val catalogRepository: CatalogRepository) {
    val drawCodes: List<String>
        get() = catalogRepository.catalog.config.postRegistrationGames
}
