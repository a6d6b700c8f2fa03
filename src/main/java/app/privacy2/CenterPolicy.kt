/*
 * Center privacy-policy event, which actionFor routes to openCenterPolicy tracking.
 */
package app.privacy2

data object CenterPolicy: PrivacyTracking() {
    override fun toString(): String = "PrivacyPolicy"
}
