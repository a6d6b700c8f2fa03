/*
 * Exposes strings from the catalog, all but one taken from its url section, each read from the
 * repository on every access so a replaced catalog shows at once.
 */
package app.catalog

class GameSettingsAccessor(private val catalogRepository: CatalogRepository) {
    val ruleSet: String
        get() = catalogRepository.catalog.url.account

    val drawRules: String
        get() = catalogRepository.catalog.url.bankingSupplement

    val odds: String
        get() = catalogRepository.catalog.url.serviceClient

    val prizeRules: String
        get() = catalogRepository.catalog.url.fdjAndMe

    val stakeRules: String
        get() = catalogRepository.catalog.url.faq

    val jackpotRules: String
        get() = catalogRepository.catalog.url.responsibleGaming

    /**
     * Reads url.privacyPolicy, the same value that privacyPolicyUrl returns.
     */
    val bonusRules: String
        get() = catalogRepository.catalog.url.privacyPolicy

    val extraRules: String
        get() = catalogRepository.catalog.url.faqJalroTra

    /**
     * Comes from the catalog's api section, pathGeolocalisation, not from url like the other
     * members.
     */
    val applicationVersion: String
        get() = catalogRepository.catalog.api.pathGeolocalisation

    val limitRules: String
        get() = catalogRepository.catalog.url.advantageECR

    val rangeRules: String
        get() = catalogRepository.catalog.url.playscanStatus

    val timeRules: String
        get() = catalogRepository.catalog.url.promotionAdvantage

    val tierRules: String
        get() = catalogRepository.catalog.url.rules

    /**
     * The only list-valued member, holding the url section's sanitizedUrls.
     */
    val tierList: List<String>
        get() = catalogRepository.catalog.url.sanitizedUrls

    val summaryRules: String
        get() = catalogRepository.catalog.url.tas

    val footnoteText: String
        get() = catalogRepository.catalog.url.withdrawal

    fun partnersUrl(): String = catalogRepository.catalog.url.partners

    fun privacyPolicyUrl(): String = catalogRepository.catalog.url.privacyPolicy
}
