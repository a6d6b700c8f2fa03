/*
 * Banner accept-all event; actionFor records every category code as "1-2-3-6".
 */
package app.privacy2

data object BannerValidate: PrivacyTracking() {
    override fun toString(): String = "Validate"
}
