/*
 * Builds the game sheet's banner model from the game model and an optional draw announce. The game
 * model supplies the banner, logo and category images. The announce supplies the jackpot date,
 * prefix, amount, suffix and caption. The suffix both fills the unit text and picks the amount
 * colour.
 */
package app.dalderel.mapper

import app.ui.common.StringUtils
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.BannerDaldeRelModel
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import pn.DaldeRelColorRes

internal fun KNDaldeRelModelProtocol.toBannerDaldeRelModel(drawAnnounceModel: KNDrawAnnounceModelProtocol?): BannerDaldeRelModel {
    // A line break in the jackpot suffix switches the amount colour
    var hasFrenchJackpot = false
    // hasFrenchJackpot stays false when the announce, its jackpot or its suffix is null, so those
    // cases get textDefault. A suffix split over two lines sets it to true.
    drawAnnounceModel?.jackpot?.gameAmountSuffix?.let { s ->
        hasFrenchJackpot = s.contains("\n")
    }

    var gameAmountSuffix: String? = drawAnnounceModel?.jackpot?.gameAmountSuffix
    // A null draw announce still gives a Ready banner, with null jackpot fields and the default
    // colour.
    return BannerDaldeRelModel(
        banner = BannerModel.Remote.Ready(
            bannerUri = daldeRelBanner,
            logoUri = daldeRelGameLogo,
            jackpotModel = BannerModel.GameJackpotModel(
                date = drawAnnounceModel?.date,
                prefix = drawAnnounceModel?.jackpot?.gameAmountPrefix,
                amount = drawAnnounceModel?.jackpot?.gameAmount,
                unit = if (drawAnnounceModel?.gameType != KNGameTypeEnum.EURODREAMS) {
                    // Every other game type, including a null announce whose gameType is null, has
                    // its suffix capitalised by StringUtils. A null suffix stays null.
                    gameAmountSuffix?.let { with(StringUtils) { it.capitalize() } }
                } else {
                    // EuroDreams keeps the suffix as sent.
                    gameAmountSuffix
                },
                caption = drawAnnounceModel?.mention,
                amountColor = if (hasFrenchJackpot) DaldeRelColorRes.amountMultiline else DaldeRelColorRes.textDefault,
                amountTextSize = DaldeRelColorRes.amountTextSize,
                unitTextSize = DaldeRelColorRes.unitTextSize
            )
        ),
        categoryUrl = daldeRelCategoryLogo.orEmpty()
    )
}
