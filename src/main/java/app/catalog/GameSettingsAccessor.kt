package app.catalog

/**
 * Every value comes from the url section except applicationVersion, which is read from api.
 */
class GameSettingsAccessor(private val catalogRepository: CatalogRepository) {
    val ruleSet: String
        get() = catalogRepository.catalog.url.ruleSet

    val drawRules: String
        get() = catalogRepository.catalog.url.drawRules

    val odds: String
        get() = catalogRepository.catalog.url.odds

    val prizeRules: String
        get() = catalogRepository.catalog.url.prizeRules

    val stakeRules: String
        get() = catalogRepository.catalog.url.stakeRules

    val jackpotRules: String
        get() = catalogRepository.catalog.url.jackpotRules

    val bonusRules: String
        get() = catalogRepository.catalog.url.bonusRules

    val extraRules: String
        get() = catalogRepository.catalog.url.extraRules

    val applicationVersion: String
        get() = catalogRepository.catalog.api.applicationVersion

    val limitRules: String
        get() = catalogRepository.catalog.url.limitRules

    val rangeRules: String
        get() = catalogRepository.catalog.url.rangeRules

    val timeRules: String
        get() = catalogRepository.catalog.url.timeRules

    val tierRules: String
        get() = catalogRepository.catalog.url.tierRules

    /**
     * Unlike the other values here, this is a list; each read reflects the current catalog.
     */
    val tierList: List<String>
        get() = catalogRepository.catalog.url.tierList

    val summaryRules: String
        get() = catalogRepository.catalog.url.summaryRules

    val footnoteText: String
        get() = catalogRepository.catalog.url.footnoteText
}
