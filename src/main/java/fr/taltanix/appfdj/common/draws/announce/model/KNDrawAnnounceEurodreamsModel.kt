/*
 * Eurodreams draw-announce model whose date and monthly jackpot come from the inherited
 * drawAnnounce together with injected helpers, and whose mention comes from the game's prize
 * exponent. Every property is a getter, so each read calls the helpers again. The first read of
 * the date or the jackpot also starts the lazy drawAnnounce fetch.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import org.kodein.di.DI
import org.kodein.di.instance
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.announce.utils.KNDrawAnnounceDateHelperProtocol
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameAmountModel
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

class KNDrawAnnounceEurodreamsModel(
    di: DI,
    game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    modelGameType: KNDrawAnnounceModelGameTypeEnum,
    modelTemplate: KNDrawAnnounceModelTemplateEnum
) : KNAbstractDrawAnnounceModel(
    di,
    game,
    modelGameType,
    modelTemplate
),
    KNDrawAnnounceEurodreamsModelBuilderProtocol {

    private val drawJackpotHelper: KNDrawJackpotHelperProtocol by instance()
    private val drawAnnounceDateHelper: KNDrawAnnounceDateHelperProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    override val drawAnnounceDate: String
        get() = when (modelTemplate) {
            KNDrawAnnounceModelTemplateEnum.COMPLETE -> drawAnnounceDateHelper.getDrawAnnounceDate(
                drawAnnounce
            )
            KNDrawAnnounceModelTemplateEnum.SHORTEN -> drawAnnounceDateHelper.getDrawAnnounceDateShorten(
                drawAnnounce
            )
        }

    override val drawAnnounceJackpot: KNGameAmountModelProtocol
        get() {
            // The properties of the RTG config for this game type are passed, along with
            // drawAnnounce, to the jackpot helper. Its amount is then formatted as a string and
            // given a per-month suffix.
            val config = gamesConfigWorker.getRTGGameConfig(gameType)
            return KNGameAmountModel(
                "Jusqu'à",
                drawJackpotHelper.getJackpot(
                    drawAnnounce,
                    config.properties
                ).toStringAmount(),
                "/ mois"
            )
        }

    override val drawAnnounceMention: String
        get() = "Pendant 30 ans${game.game.prizeProxy.exponent ?: ""}"
}
