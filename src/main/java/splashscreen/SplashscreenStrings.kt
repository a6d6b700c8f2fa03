package splashscreen

/**
 * String ids of the launch screen's error states, under the names the error mapper uses.
 */
object SplashscreenStrings {
    val CHECK_VERSION_TITLE: Int = R.string.splash_check_version_title
    val UPDATE_BUTTON: Int = R.string.splash_update_button
    val LATER_BUTTON: Int = R.string.splash_later_button
    val GEO_TITLE: Int = R.string.splash_geo_title
    val GEO_DESCRIPTION: Int = R.string.splash_geo_description
    val TECHNICAL_TITLE: Int = R.string.splash_technical_title
    val TECHNICAL_DESCRIPTION: Int = R.string.splash_technical_description
    val NETWORK_TITLE: Int = R.string.splash_network_title
    val NETWORK_DESCRIPTION: Int = R.string.splash_network_description
    val RETRY: Int = R.string.retry
}
