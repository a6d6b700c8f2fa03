/*
 * Play summary for a game sheet. It recomputes each property from the proxy on every read, so it
 * follows the proxy's current game and launcher type. The description depends on the games config
 * worker, and the launch label depends on the launcher type.
 */
package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNLauncherTypeEnum
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDaldeRelPlaySummaryModel(override val di: DI,
                                  private val proxy: KNDaldeRelProxy): KNPlaySummaryModelProtocol, DIAware {

    //region - private properties

    private val gamesConfigWorker : KNGamesConfigWorkerProtocol by di.instance()

    //endregion

    //region - KNPlaySummaryModelProtocol

    override val playSummaryDescription: String?
        get() = if ((gamesConfigWorker.isPresto(proxy.game.game)) || (gamesConfigWorker.isRDC(proxy.game.game.gameCode))) {
            // Presto or isRDC games get no description. Others show the bet, and a missing bet
            // leaves just "Mise : ".
            null } else {"Mise : ${proxy.game.game.bet ?: ""}"}

    /**
     * The label is "SCANNEZ" for SCAN launchers and "JOUEZ" otherwise. The action always routes
     * play with the full proxy.
     */
    override val playSummaryLaunch: KNValidationLabelModelProtocol
        get() {
            return KNValidationLabelModel(
                if (proxy.launcherType == KNLauncherTypeEnum.SCAN) { "SCANNEZ" } else { "JOUEZ" },
                false,
                validationLabelAction = KNDaldeRelAction.KNRouting.KNPlay(proxy))
        }

    override val playSummaryThumbnailUri: String?
        get() = proxy.game.game.thumbnailUri

    override val playSummaryTitle: String
        get() = proxy.game.game.name

    //endregion
}
