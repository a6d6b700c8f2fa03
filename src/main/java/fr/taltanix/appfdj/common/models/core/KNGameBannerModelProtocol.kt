package fr.taltanix.appfdj.common.models.core

/**
 * Title, UID and description are null when the banner has none.
 */
interface KNGameBannerModelProtocol {

    /**
     * Get banner display title
     *
     *
     * @return Title
     */
    val gameBannerTitle: String?

    /**
     * Get banner UID
     *
     * @return UID
     */
    val gameBannerUID: String?

    /**
     * Get banner description
     *
     * @return Description
     */
    val gameBannerDescription: String?
}
