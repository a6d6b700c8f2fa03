/*
 * Builds the Euromillions draw-announce texts for one carousel game: a date formatted per
 * template, a jackpot split into prefix, millions amount and suffix, and an additional-prize
 * mention. Each getter reads the inherited draw announce and hands the formatting to helpers
 * injected through Kodein.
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

internal class KNDrawAnnounceEuromillionsModel(
    di: DI,
    game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    modelGameType: KNDrawAnnounceModelGameTypeEnum,
    modelTemplate: KNDrawAnnounceModelTemplateEnum
) : KNAbstractDrawAnnounceModel(
    di, game, modelGameType, modelTemplate
), KNDrawAnnounceEuromillionsModelBuilderProtocol {

    // Di
    private val drawJackpotHelper by instance<KNDrawJackpotHelperProtocol>()
    private val drawAnnounceDateHelper by instance<KNDrawAnnounceDateHelperProtocol>()
    private val gamesConfigWorker by instance<KNGamesConfigWorkerProtocol>()

    // DrawAnnounceModelBuilderProtocol
    override fun getDrawAnnounceDate(): String {
        // Exhaustive over both templates, so a new template value stops this from compiling until
        // a branch is added.
        return when (modelTemplate) {
            KNDrawAnnounceModelTemplateEnum.COMPLETE -> drawAnnounceDateHelper.getDrawAnnounceDate(drawAnnounce)
            KNDrawAnnounceModelTemplateEnum.SHORTEN -> drawAnnounceDateHelper.getDrawAnnounceDateShorten(drawAnnounce)
        }
    }

    override fun getDrawAnnounceJackpot(): KNGameAmountModelProtocol {
        // The prefix and the millions amount below both use these same config properties, fetched
        // once here.
        val rtgGamesProperties = gamesConfigWorker.getRTGGameConfig(gameType).properties
        // A null prize exponent adds nothing, so the suffix then reads exactly MILLIONS\nD'EUROS.
        return KNGameAmountModel(
            prefix = drawJackpotHelper.getEuromillionsJackpotPrefix(drawAnnounce, rtgGamesProperties),
            amount = drawJackpotHelper.getJackpotMillions(drawAnnounce, rtgGamesProperties),
            suffix = "MILLIONS\nD'EUROS${game.game.prizeProxy.exponent.orEmpty()}"
        )
    }

    /**
     * With no additional prize the mention is empty; a missing winner count or exponent is passed
     * on as an empty string.
     */
    override fun getDrawAnnounceMention(): String = game.additionalPrize?.let {
        drawJackpotHelper.getMyMillionMention(
            it.nbWinner.orEmpty(),
            it.exponent.orEmpty()
        )
    }.orEmpty()
}
