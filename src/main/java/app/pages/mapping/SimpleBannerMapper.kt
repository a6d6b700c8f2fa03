/*
 * Builds a simple promotion banner from a remote slice. It picks tablet or mobile background media
 * the same way BannerMapper does and takes the route from the slice link's content URI.
 */
package app.pages.mapping

import app.mapping2.LinkContents
import app.mapping2.normalizeText
import app.mapping2.toBannerType
import app.util.IsTabletDeviceUseCase
import banner2.BannerPromotion
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote

class SimpleBannerMapper(
    private val isTabletUseCase: IsTabletDeviceUseCase
) {
    fun map(slice: SliceRemote): BannerPromotion? {

        val isTablet = isTabletUseCase.execute()
        val media = if (isTablet) slice.backgroundMedia else slice.backgroundMediaMobile

        // Slices without a banner type, or whose type converts to null, produce no banner.
        val type = slice.bannerType?.toBannerType() ?: return null

        return BannerPromotion(
            bannerType = type,
            sliceName = slice.drupalName.normalizeText(),
            background = media?.formats?.square,
            logo = slice.logo?.uri,
            route = slice.link?.let { LinkContents.findContent(it)?.uri },
            textColor = slice.textColor
        )
    }


}
