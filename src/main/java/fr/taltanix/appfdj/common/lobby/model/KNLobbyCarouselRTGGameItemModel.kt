/*
 * Adapts one carousel game entry into the lobby's RTG carousel item. Most values are getters that
 * read the wrapped game proxy on each access, so nothing is cached. The carousel type decides two
 * things: only a HIGHLIGHTED_HORIZONTAL carousel gets a countdown, and the type also sets the date
 * formatting flag and the fallback label. The date helper comes from the DI container.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.models.core.KNGameCarouselRTGGameItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModel
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModelProtocol
import fr.taltanix.appfdj.common.models.core.toGameAmountModel
import fs0.o
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNLobbyCarouselRTGGameItemModel(
    override val di: DI,
    private val carouselType: KNDrupalCarouselTypeEnum,
    val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy
) : KNGameCarouselRTGGameItemModelProtocol, DIAware {

    private val dateHelper: KNDateHelperProtocol by instance()

    override val type = KNDrupalCarouselItemTypeEnum.RTG_GAME

    override val gameType = game.gameType
    override val format = game.format

    // KNGameCarouselRTGGameItemModelProtocol
    override val gameCarouselRTGGameItemAdditionalPrize: String?
        get() {
            // Picks a French mention by game family. Loto-universe games show the count and amount
            // of extra drawn winners, EuroMillions uses buildMyMillionAnnounceMention, and
            // EuroDreams gets a fixed text. Other types, or no additional prize, give null.
            var ret = game.additionalPrize?.let {
                when {
                    gameType.isLotoUniverse() -> "+ ${it.nbWinner} gagnants à ${it.amountStr} tirés au sort"
                    gameType == KNGameTypeEnum.EUROMILLIONS -> buildMyMillionAnnounceMention(it)
                    gameType == KNGameTypeEnum.EURODREAMS -> "Pendant 30 ans"
                    else -> null
                }
            }
            // The exponent is appended only when it is non-empty and a mention was built, so it
            // never shows on its own; for example, mention "Pendant 30 ans" with exponent "*"
            // yields "Pendant 30 ans*".
            game.additionalPrize?.exponent?.let {
                if (it.isNotEmpty() && ret.isNullOrEmpty().not()) {
                    ret += it
                }
            }
            return ret
        }

    override val gameCarouselRTGGameItemBackgroundUri: String
        get() = game.image.backgroundSquareUri

    override val gameCarouselRTGGameItemBet
        get() = game.game.betProxy.toGameAmountModel()

    override val gameCarouselRTGGameItemCountDown: KNGameCountDownModelProtocol?
        get() = if (carouselType == KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL) {
            // Each read builds a new countdown model, and only when the proxy has countdown data.
            game.countDown?.let {
                KNGameCountDownModel(di, it)
            }
        } else {
            null
        }
    /**
     * The date is formatted as weekday, day and month, with the flag true for every carousel
     * except HIGHLIGHTED_HORIZONTAL. If the result passed through o.r is empty, a next-draw label
     * replaces it, with a shorter label for the highlighted carousel.
     */
    override val gameCarouselRTGGameItemDate
        get() = o.r(
            dateHelper.formatDate(
                game.date,
                "EEEE dd MMMM",
                carouselType != KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL
            )
        ).ifEmpty {
            if(carouselType == KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL)
                "Prochain tirage"
            else
                "Au prochain tirage"
        }

    override val gameCarouselRTGGameItemSheetActionRoute: KNLobbyAction.KNRouting?
        get() = game.sheetRoute?.toLobbyRouting()

    override val gameCarouselRTGGameItemActionRoute: KNLobbyAction.KNRouting?
        get() = game.route?.toLobbyRouting()

    /**
     * A missing logo becomes an empty string rather than null.
     */
    override val gameCarouselRTGGameItemLogoUri
        get() = game.image.logoUri.orEmpty()

    override val gameCarouselRTGGameItemName: String
        get() = game.game.name

    override val gameCarouselRTGGameItemPrize
        get() = game.game.prizeProxy.toGameAmountModel()


    override val gameCarouselRTGGameItemThumbnailUri: String?
        get() = game.image.thumbnailUri

    override val gameCarouselRTGGameItemUID: String?
        get() = game.game.uid
}
