/*
 * Builds the Keno draw-announce texts: a jackpot with a fixed "Jusqu'à" prefix and a millions
 * amount from the helper, plus a mention that carries the prize exponent. Unlike the Loto and
 * Euromillions models it has no date getter.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameAmountModel
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

import org.kodein.di.DI
import org.kodein.di.instance

internal class KNDrawAnnounceKenoModel(
    di: DI,
    game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    modelGameType: KNDrawAnnounceModelGameTypeEnum,
    modelTemplate: KNDrawAnnounceModelTemplateEnum
) : KNAbstractDrawAnnounceModel(di, game, modelGameType, modelTemplate),
    KNDrawAnnounceKenoModelBuilderProtocol {

    // Di
    private val drawJackpotHelper by instance<KNDrawJackpotHelperProtocol>()

    private val gamesConfigWorker by instance<KNGamesConfigWorkerProtocol>()


    // DrawAnnounceModelBuilderProtocol
    override fun getDrawAnnounceJackpot(): KNGameAmountModelProtocol {
        val rtgGamesProperties = gamesConfigWorker.getRTGGameConfig(gameType).properties

        // The suffix never gets the exponent here; the exponent goes on the mention instead.
        return KNGameAmountModel(
            prefix = "Jusqu'\u00e0",
            amount = drawJackpotHelper.getJackpotMillions(drawAnnounce, rtgGamesProperties),
            suffix = "MILLIONS\nD'EUROS"
        )
    }

    /**
     * The prize exponent, or nothing when null, is appended directly after the helper's Keno
     * mention text.
     */
    override fun getDrawAnnounceMention(): String =
        drawJackpotHelper.getKenoJackpotMention() + game.game.prizeProxy.exponent.orEmpty()
}
