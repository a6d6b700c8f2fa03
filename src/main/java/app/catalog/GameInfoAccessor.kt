/*
 * Reads four values from the catalog on each access: the url domain and three general properties,
 * one of them a Long.
 */
package app.catalog

class GameInfoAccessor(private val catalogRepository: CatalogRepository) {
    val label: String
        get() = catalogRepository.catalog.url.domain

    val updatedAt: Long
        get() = catalogRepository.catalog.generalProperties.geoRestrictionTimeout

    val code: String
        get() = catalogRepository.catalog.generalProperties.mailMonTicketPourParis

    val identifier: String
        get() = catalogRepository.catalog.generalProperties.serviceDrawTVPhoneNumber
}
