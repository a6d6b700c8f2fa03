/*
 * Describes a promotion banner: its type, slice name, and optional route, background, logo and
 * text color.
 */
package banner2

data class BannerPromotion(
    val bannerType: BannerType,
    val sliceName: String,
    val route: String?,
    val background: String?,
    val logo: String?,
    val textColor:String?,
)
