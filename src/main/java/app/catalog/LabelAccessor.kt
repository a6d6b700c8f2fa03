/*
 * Exposes two strings of the catalog's store section as title and subtitle.
 */
package app.catalog

class LabelAccessor(private val catalogRepository: CatalogRepository) {
    fun getTitle(): String = catalogRepository.catalog.store.fdj

    val subtitle: String
        get() = catalogRepository.catalog.store.pspdv
}
