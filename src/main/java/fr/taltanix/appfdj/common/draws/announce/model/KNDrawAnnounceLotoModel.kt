/*
 * Builds the Loto draw-announce texts for one carousel game: a template-dependent date, a jackpot
 * whose prefix comes from the draw announce alone, and a raffle mention built from the additional
 * prize. The helpers are injected through Kodein and read the inherited draw announce.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.announce.utils.KNDrawAnnounceDateHelperProtocol
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameAmountModel
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

import org.kodein.di.DI
import org.kodein.di.instance

internal class KNDrawAnnounceLotoModel(
    di: DI,
    game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    modelGameType: KNDrawAnnounceModelGameTypeEnum,
    modelTemplate: KNDrawAnnounceModelTemplateEnum
) : KNAbstractDrawAnnounceModel(
    di, game, modelGameType, modelTemplate
), KNDrawAnnounceLotoModelBuilderProtocol {

    // Di
    private val drawJackpotHelper by instance<KNDrawJackpotHelperProtocol>()
    private val drawAnnounceDateHelper by instance<KNDrawAnnounceDateHelperProtocol>()
    private val gamesConfigWorker by instance<KNGamesConfigWorkerProtocol>()

    // DrawAnnounceModelBuilderProtocol
    override fun getDrawAnnounceDate(): String = when (modelTemplate) {
        // COMPLETE and SHORTEN call separate helper methods; the when must name every template
        // value to compile.
        KNDrawAnnounceModelTemplateEnum.COMPLETE -> drawAnnounceDateHelper.getDrawAnnounceDate(drawAnnounce)
        KNDrawAnnounceModelTemplateEnum.SHORTEN -> drawAnnounceDateHelper.getDrawAnnounceDateShorten(drawAnnounce)
    }

    override fun getDrawAnnounceJackpot(): KNGameAmountModelProtocol {
        // The config properties feed only the amount here, since the Loto prefix is derived
        // without them.
        val rtgGamesProperties = gamesConfigWorker.getRTGGameConfig(gameType).properties
        // A null exponent leaves the suffix as MILLIONS\nD'EUROS.
        return KNGameAmountModel(
            prefix = drawJackpotHelper.getLotoJackpotPrefix(drawAnnounce),
            amount = drawJackpotHelper.getJackpotMillions(drawAnnounce, rtgGamesProperties),
            suffix = "MILLIONS\nD'EUROS${game.game.prizeProxy.exponent.orEmpty()}"
        )
    }

    /**
     * Empty when there is no additional prize; unlike Euromillions, the amount string and exponent
     * are passed as they are, without orEmpty.
     */
    override fun getDrawAnnounceMention(): String = game.additionalPrize?.let {
        drawJackpotHelper.getRaffleLotoMention(
            it.amountStr,
            it.nbWinner.orEmpty(),
            it.exponent
        )
    }.orEmpty()
}
