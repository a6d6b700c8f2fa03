/*
 * Banner refuse event; actionFor tracks only the banner refuse-all audience.
 */
package app.privacy2

data object BannerRefuse: PrivacyTracking() {
    override fun toString(): String = "Refuse"
}
