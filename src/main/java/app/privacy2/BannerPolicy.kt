/*
 * Banner privacy-policy event, which actionFor maps to openBannerPolicy tracking.
 */
package app.privacy2

data object BannerPolicy: PrivacyTracking() {
    override fun toString(): String = "PrivacyPolicy"
}
