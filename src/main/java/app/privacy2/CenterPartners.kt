/*
 * Center partners event; it shares its toString text with BannerPartners but is a separate object.
 */
package app.privacy2

// Center
data object CenterPartners: PrivacyTracking() {
    override fun toString(): String = "PrivacyPartners"
}
