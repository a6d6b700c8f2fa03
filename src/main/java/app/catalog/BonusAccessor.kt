/*
 * Reads the nullable nextSMJG entry of the euromillions game properties on every access.
 */
package app.catalog

import app.betting.model.NextSmjg

class BonusAccessor(private val catalogRepository: CatalogRepository) {
    val bonusConfig: NextSmjg?
        get() = catalogRepository.catalog.gamesProperties.euromillions.nextSMJG
}
