package app.sponsorship

import app.betting.model.MessageInfo
import app.catalog.PrizeAccessor

/**
 * Service responsible for retrieving catalog data for the Sponsorship page.
 *
 * @property repository Repository for catalog data
 */
class RepositoryProxy(
    private val repository: PrizeAccessor,
) {
    /**
     * Retrieves catalog data synchronously.
     *
     * @return Paper game information
     */
    fun getData(): MessageInfo? {
        // Every call goes to the accessor with no caching in between.
        return repository.prizeTable
    }
}
