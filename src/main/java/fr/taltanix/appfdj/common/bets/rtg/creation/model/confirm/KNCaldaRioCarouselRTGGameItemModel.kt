/*
 * Adapts a Drupal game proxy into the RTG game item of a carousel. Type, format and game type are
 * fixed when the object is built. Every other property is a getter that reads `game` again on each
 * access. The carousel type decides whether a countdown is built and which date text and fallback
 * label appear. The date helper comes from the DI container, and both routes are mapped to
 * CaldaRio routing actions.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.toCaldaRioRouting
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy.KNDrupalGameProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNGameCarouselItemFormatEnum
import fr.taltanix.appfdj.common.lobby.model.buildMyMillionAnnounceMention
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselRTGGameItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModel
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModelProtocol
import fr.taltanix.appfdj.common.models.core.toGameAmountModel

import fs0.o

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNCaldaRioCarouselRTGGameItemModel(
    override val di: DI,
    private val carouselType: KNDrupalCarouselTypeEnum,
    val game: KNDrupalGameProxy
) : KNGameCarouselRTGGameItemModelProtocol, DIAware {
    /**
     * Kodein resolves this lazily on first access, so a KNDateHelperProtocol binding must exist
     * before the date is first read.
     */
    private val dateHelper: KNDateHelperProtocol by instance()

    override val type: KNDrupalCarouselItemTypeEnum = KNDrupalCarouselItemTypeEnum.RTG_GAME

    /**
     * Unlike the getters below, format and gameType are copied once at construction.
     */
    override val format: KNGameCarouselItemFormatEnum = game.format

    override val gameType: KNGameTypeEnum = game.gameType

    /**
     * Is null when the game has no additional prize or the game type is neither Loto universe nor
     * EuroMillions. Loto universe builds a French sentence from the winner count and amount, for
     * example 10 and "20 000 €".
     */
    override val gameCarouselRTGGameItemAdditionalPrize: String?
        get() = game.additionalPrize?.let { additionalPrize ->
            when {
                gameType.isLotoUniverse() -> "+ ${additionalPrize.nbWinner} gagnants à ${additionalPrize.amountStr} tirés au sort"
                gameType == KNGameTypeEnum.EUROMILLIONS -> buildMyMillionAnnounceMention(
                    additionalPrize)
                else -> null
            }
        }?.let { mention ->
            mention + game.additionalPrize?.exponent?.takeIf {
                // The exponent is appended only when both it and the mention are non-empty;
                // otherwise takeIf gives null, orEmpty turns it into "", and the mention is
                // returned unchanged.
                it.isNotEmpty() && mention.isNotEmpty()
            }.orEmpty()
        }

    override val gameCarouselRTGGameItemBackgroundUri: String
        get() = game.image.backgroundSquareUri

    override val gameCarouselRTGGameItemBet: KNGameAmountModelProtocol
        get() = game.game.betProxy.toGameAmountModel()

    /**
     * Is non-null only for HIGHLIGHTED_HORIZONTAL carousels whose game has a countdown, and each
     * read builds a new KNGameCountDownModel.
     */
    override val gameCarouselRTGGameItemCountDown: KNGameCountDownModelProtocol?
        get() = game.countDown
            ?.takeIf { carouselType == KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL }
            ?.let { countDown: KNDrupalCountDownProxy ->
                KNGameCountDownModel(di, countDown)
            }

    /**
     * Formats as weekday, day and month name. Other carousel types also pass the text through o.r.
     * The emptiness check runs after that step.
     */
    override val gameCarouselRTGGameItemDate: String
        get() = dateHelper.formatDate(
            date = game.date,
            formatOut = "EEEE dd MMMM"
        ).let { if (carouselType != KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL) o.r(it) else it }
            .ifEmpty {
                // Fallback wording depends on the carousel type, so an empty date never reaches
                // the view as "".
                if (carouselType == KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL) "Prochain tirage" else "Au prochain tirage"
            }

    /**
     * A missing logo URI becomes "" so the property stays non-null.
     */
    override val gameCarouselRTGGameItemLogoUri: String
        get() = game.image.logoUri
            .orEmpty()

    override val gameCarouselRTGGameItemName: String
        get() = game.game.name

    override val gameCarouselRTGGameItemPrize: KNGameAmountModelProtocol
        get() = game.game.prizeProxy.toGameAmountModel()

    override val gameCarouselRTGGameItemThumbnailUri: String
        get() = game.image.thumbnailUri

    override val gameCarouselRTGGameItemUID: String?
        get() = game.game.uid

    /**
     * A null route stays null. Otherwise toCaldaRioRouting maps it, and the sheet route below
     * follows the same rule.
     */
    override val gameCarouselRTGGameItemActionRoute: KNCaldaRioAction.KNRouting?
        get() = game.route?.toCaldaRioRouting()

    override val gameCarouselRTGGameItemSheetActionRoute: KNCaldaRioAction.KNRouting?
        get() = game.sheetRoute?.toCaldaRioRouting()
}
