/*
 * Center accept-all event; actionFor records all four category codes joined together.
 */
package app.privacy2

data object CenterValidateAll: PrivacyTracking() {
    override fun toString(): String = "ValidateAll"
}
