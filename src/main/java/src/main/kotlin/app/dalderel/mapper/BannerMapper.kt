package app.dalderel.mapper

import app.ui.common.StringUtils
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.BannerDaldeRelModel
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import pn.DaldeRelColorRes
import pn.DaldeRelIconRes

internal fun KNDaldeRelModelProtocol.toBannerDaldeRelModel(drawAnnounceModel: KNDrawAnnounceModelProtocol?): BannerDaldeRelModel {
    // A line break in the jackpot suffix switches the amount and description colours
    var hasFrenchJackpot = false
    // A missing jackpot or suffix leaves the flag false.
    drawAnnounceModel?.jackpot?.gameAmountSuffix?.let { s ->
        hasFrenchJackpot = s.contains("\n")
    }

    var gameAmountSuffix: String? = drawAnnounceModel?.jackpot?.gameAmountSuffix
    // A null draw announce still gives a Ready banner, with null jackpot fields, the default icon
    // and default colours.
    return BannerDaldeRelModel(
        banner = BannerModel.Remote.Ready(
            url = daldeRelBanner,
            logo = daldeRelGameLogo,
            model = BannerModel.GameJackpotModel(
                drawingDateTime = drawAnnounceModel?.date,
                amountTitle = drawAnnounceModel?.jackpot?.gameAmountPrefix,
                amountValue = drawAnnounceModel?.jackpot?.gameAmount,
                amountDesc = if (drawAnnounceModel?.gameType != KNGameTypeEnum.EURODREAMS) {
                    // Every game except EuroDreams gets a capitalized suffix. A null suffix stays
                    // null.
                    gameAmountSuffix?.let { StringUtils.capitalize(it) }
                } else {
                    // EuroDreams keeps the suffix as sent and always gets the alternate
                    // description colour below.
                    gameAmountSuffix
                },
                mention = drawAnnounceModel?.mention,
                amountIconRes = if (drawAnnounceModel?.gameType == KNGameTypeEnum.EUROMILLIONS) DaldeRelIconRes.euroMillions else DaldeRelIconRes.jackpotDefault,
                amountColorRes = if (hasFrenchJackpot) DaldeRelColorRes.amountMultiline else DaldeRelColorRes.textDefault,
                amountDescColorRes = if ((drawAnnounceModel?.gameType == KNGameTypeEnum.EURODREAMS) || hasFrenchJackpot) DaldeRelColorRes.descAlternate else DaldeRelColorRes.textDefault
            )
        ),
        categoryLogo = daldeRelCategoryLogo
    )
}
