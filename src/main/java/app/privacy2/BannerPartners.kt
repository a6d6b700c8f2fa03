/*
 * Banner partners event, which actionFor routes to openBannerPartners.
 */
package app.privacy2

data object BannerPartners: PrivacyTracking() {
    override fun toString(): String = "PrivacyPartners"
}
