/*
 * Holds a banner action's text, its destination route and optional text and background colors.
 */
package banner2

data class BannerAction(
    val value: String,
    val route: String,
    val textColor: String?,
    val backgroundColor: String?
)
