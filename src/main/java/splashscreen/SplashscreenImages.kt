package splashscreen

/**
 * Drawable ids of the launch screen's error states, under the names the error mapper uses.
 */
object SplashscreenImages {
    val DEPRECATED: Int = R.drawable.splash_deprecated
    val CHECK_VERSION_INFO: Int = R.drawable.splash_check_version_info
    val CHECK_VERSION_MAINTENANCE: Int = R.drawable.splash_check_version_maintenance
    val GEO_RESTRICTED: Int = R.drawable.splash_geo_restricted
    val TECHNICAL_ERROR: Int = R.drawable.splash_technical_error
    val NETWORK_ERROR: Int = R.drawable.splash_network_error
}
