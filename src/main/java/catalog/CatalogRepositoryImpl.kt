package catalog

import api.catalog.datasource.CatalogRemoteDataSource
import app.betting.model.Catalog
import app.betting.model.ParsingError
import app.catalog.CatalogRepository
import app.common.state.Refreshable
import bet.detail.model.Result2

/**
 * Keeps the last catalog fetched. A successful fetch replaces it and marks the app as initialised
 * through catalogInitializer; a failed fetch keeps the previous catalog.
 */
class CatalogRepositoryImpl(
    private val remoteDataSource: CatalogRemoteDataSource,
    private val catalogInitializer: Refreshable,
) : CatalogRepository {

    @Volatile
    private var currentCatalog: Catalog? = null

    override val isAvailable: Boolean
        get() = currentCatalog != null

    /**
     * Throws IllegalStateException when read before any catalog was fetched.
     */
    override val catalog: Catalog
        get() = checkNotNull(currentCatalog) { "Catalog not loaded" }

    override suspend fun fetchCatalog(): Result2<Catalog, ParsingError?> {
        val result = remoteDataSource.getCatalog()
        if (result is Result2.Success) {
            currentCatalog = result.value
            catalogInitializer.refresh()
        }
        return result
    }
}
