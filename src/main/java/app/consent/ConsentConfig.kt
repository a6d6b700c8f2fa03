package app.consent

/**
 * User consent configuration.
 *
 * @property requireConsent whether user consent is required.
 * @property defaultPurposes default consent purpose for each ad-tech vendor.
 */
class ConsentConfig(
    val requireConsent: Boolean = false,
    val defaultPurposes: Map<AdTechVendor, Purpose>? = null
)
