/*
 * Builds and refreshes a game's banner and logo images, preferring local resources over remote
 * ones. toBannerModel keeps earlier remote images when no local one exists, and updateBannerModel
 * later fills the remote or missing slots with fetched URIs.
 */
package app.mapper

import app.banner.ImageSource
import app.ext.gameBadge
import app.ext.getGameIcon
import app.game.ui.GameImagesModel
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.BannerModel

fun KNGameTypeEnum.toBannerModel(previous: GameImagesModel?): GameImagesModel {
    // If there is no local icon, a previous remote banner is kept in whatever state it is in.
    // Remote.Init is used only when there is none.
    val banner = getGameIcon()?.let { BannerModel.Drawable((it)) }
        ?: (previous?.banner as? BannerModel.Remote ?: BannerModel.Remote.Init)

    val logo = gameBadge?.let { ImageSource.LocalImage(resId = it) }
        ?: (previous?.logo as? ImageSource.RemoteImage ?: ImageSource.RemoteImage(uri = null))

    return GameImagesModel(banner, logo)
}

/**
 * Replaces missing or remote images; returns null when nothing was replaced.
 */
fun GameImagesModel?.updateBannerModel(
    bannerUri: String?,
    bannerLogoUri: ImageSource.RemoteImage?,
    logoUri: String?
): GameImagesModel? {
    var updated = false
    val currentBanner = this?.banner
    // Local drawable banners are kept. A missing banner, or a remote one in any state, becomes
    // Ready.
    val banner = if (currentBanner == null || currentBanner is BannerModel.Remote) {
        updated = true
        BannerModel.Remote.Ready(
            bannerUri = bannerUri,
            logoUri = bannerLogoUri?.uri, jackpotModel = null
        )
    } else {
        currentBanner
    }
    val currentLogo = this?.logo
    val logo = if (currentLogo == null || currentLogo is ImageSource.RemoteImage) {
        updated = true
        ImageSource.RemoteImage(uri = logoUri)
    } else {
        currentLogo
    }
    return if (updated) GameImagesModel(banner, logo) else null
}
