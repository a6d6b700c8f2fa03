/*
 * Enumerates the analytics page descriptors used by PrivacyController, each supplying the PageInfo
 * page, chapter and sub-levels, with unspecified levels defaulting to null. Entries are grouped by
 * screen: applyScreen uses the bare banner and center entries, and actionFor uses the chaptered
 * ones.
 */
package app.privacy2

import analytics2.PageInfo

@Suppress("unused")
enum class PrivacyPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
): PageInfo {

    // Strip
    PRIVACY_BANNER("privacy_banner"),
    PRIVACY_BANNER_PARAMETER("privacy_banner", "parametrer"),
    /**
     * The three entries with subChapter "{s}" are exactly the ones passed to
     * trackAudienceProperties.
     */
    PRIVACY_BANNER_VALIDATE_ALL("privacy_banner", "valider", subChapter = "{s}"),
    PRIVACY_BANNER_REFUSE_ALL("privacy_banner", "refuser"),
    PRIVACY_BANNER_PARTNERS("privacy_banner", "partenaires"),
    PRIVACY_BANNER_PRIVACY_POLICY("privacy_banner", "charte_vie_privee"),

    // Page
    PRIVACY_CENTER("privacy_center"),
    PRIVACY_CENTER_VALIDATE_ALL("privacy_center", "valider", subChapter = "{s}"),
    PRIVACY_CENTER_REFUSE_ALL("privacy_center", "refuser"),
    PRIVACY_CENTER_PARTNERS("privacy_center", "partenaires"),
    PRIVACY_CENTER_PRIVACY_POLICY("privacy_center", "charte_vie_privee"),
    PRIVACY_CENTER_VALIDATE_CHOICE("privacy_center", "valider_choix", subChapter = "{s}")

    ;
}
