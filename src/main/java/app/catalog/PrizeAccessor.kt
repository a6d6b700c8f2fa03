/*
 * Exposes the catalog's myspace section: an optional message info and its section list, re-read
 * per access.
 */
package app.catalog

import app.betting.model.MessageInfo
import app.betting.model.Section

class PrizeAccessor(private val catalogRepository: CatalogRepository) {
    val prizeTable: MessageInfo?
        get() = catalogRepository.catalog.myspace.messageInfo

    val prizeTiers: List<Section>
        get() = catalogRepository.catalog.myspace.sections
}
