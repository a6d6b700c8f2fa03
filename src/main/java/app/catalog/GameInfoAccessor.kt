package app.catalog

/**
 * Each getter reads the current catalog and caches nothing.
 */
class GameInfoAccessor(private val catalogRepository: CatalogRepository) {
    val label: String
        get() = catalogRepository.catalog.url.label

    val updatedAt: Long
        get() = catalogRepository.catalog.generalProperties.updatedAt

    val code: String
        get() = catalogRepository.catalog.generalProperties.code

    val identifier: String
        get() = catalogRepository.catalog.generalProperties.identifier
}
