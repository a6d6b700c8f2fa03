package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

/**
 * Reads the game's URIs on each access. mineTiaHeaderModel returns a new header each time with
 * only the three images set, so the draw fields stay null.
 */
class KNMineTiaHeaderModelFactory(private val game: KNGameProxy): KNMineTiaHeaderModelFactoryProtocol {

    val mineTiaHeaderBanner: String
        get() = game.bannerUri
    val mineTiaHeaderLogo: String?
        get() = game.logoUri
    val mineTiaHeaderCategoryLogo: String
        get() = game.categoryLogoUri

    val mineTiaHeaderModel: KNMineTiaHeaderModelProtocol
        get() = KNMineTiaHeaderModel(
            _mineTiaHeaderBanner = mineTiaHeaderBanner,
            _mineTiaHeaderLogo = mineTiaHeaderLogo,
            _mineTiaHeaderCategoryLogo = mineTiaHeaderCategoryLogo
        )
}
