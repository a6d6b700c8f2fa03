package app.sponsorship

import app.catalog.GameSettingsAccessor
import myspace.uimodel.MySpaceUrl

/**
 * Service responsible for constructing external URLs for the Sponsorship page.
 *
 * @property urlRepository Repository for game rules and settings
 */
class ExternalUrlsMapper(
    private val urlRepository: GameSettingsAccessor,
) {
    /**
     * Constructs external URLs based on paper game rules and settings.
     *
     * @return URL object with all external links
     */
    fun buildUrls(): MySpaceUrl {
        // Each accessor is called on every build, so the URLs reflect the settings at call time.
        return MySpaceUrl(
            withdrawal = urlRepository.footnoteText,
            pathAdvantageECR = urlRepository.limitRules,
            playscanStatus = urlRepository.rangeRules,
            pathPrivacyPolicy = urlRepository.bonusRules,
            fdjAndMe = urlRepository.prizeRules,
        )
    }
}
