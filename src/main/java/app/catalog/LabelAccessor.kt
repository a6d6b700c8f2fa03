package app.catalog

class LabelAccessor(private val catalogRepository: CatalogRepository) {
    /**
     * Both values are read live from the catalog's store section.
     */
    val title: String
        get() = catalogRepository.catalog.store.title

    val subtitle: String
        get() = catalogRepository.catalog.store.subtitle
}
