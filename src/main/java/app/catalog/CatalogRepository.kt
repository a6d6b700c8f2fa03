/*
 * Holds the parsed catalog and its availability flag; fetchCatalog suspends and yields a Result2
 * of Catalog and nullable ParsingError.
 */
package app.catalog

import app.betting.model.Catalog
import app.betting.model.ParsingError
import bet.detail.model.Result2

interface CatalogRepository {
    val isAvailable: Boolean

    val catalog: Catalog

    suspend fun fetchCatalog(): Result2<Catalog, ParsingError?>
}
