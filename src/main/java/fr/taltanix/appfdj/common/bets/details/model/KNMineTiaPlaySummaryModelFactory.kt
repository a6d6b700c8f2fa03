/*
 * Fills the play summary for a bet's game using three workers taken from Kodein, two of them bound
 * per game type. The description is null for Presto games and "Multichances" when the bet's
 * multichances form a pack; otherwise it is the stake amount. A launch label exists only for a
 * playable game. It reads SCANNER for Presto and REJOUER otherwise, and both route to the KNPlay
 * action.
 */
package fr.taltanix.appfdj.common.bets.details.model

import org.kodein.di.DI
import org.kodein.di.instance
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

class KNMineTiaPlaySummaryModelFactory(
  di: DI, gameType: KNGameTypeEnum, game: KNGameProxy, private val bet: KNBetProxy
) : KNAbstractMineTiaPlaySummaryModelFactory(di, game)
{
  data class KNArgs(val gameType: KNGameTypeEnum, val bet: KNBetProxy, val game: KNGameProxy)

  /**
   * These delegates are resolved lazily on first use, with gameType passed as the binding
   * argument. A missing binding therefore fails at that first use, not at construction.
   */
  private val betMultichancesWorker: KNBetMultichancesWorkerProtocol by instance(arg = gameType)
  private val betAmountWorker: KNBetAmountWorkerProtocol by instance(arg = gameType)
  private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

  override fun getMineTiaPlaySummaryDescription(): String? {
    return if (!gamesConfigWorker.isPresto(game)) {
      // The pack test is checked before the amount, so a multichances bet never shows its stake
      // here.
      if (betMultichancesWorker.hasPack(bet.multichances)) {
        "Multichances"
      } else {
        "Mise : ${betAmountWorker.getAmount(bet).toStringOrEmpty()}"
      }
    } else null
  }

  override fun getMineTiaPlaySummaryLaunch(): KNValidationLabelModelProtocol? {
    return if (game.isPlayable) {
      val label = if (gamesConfigWorker.isPresto(game)) "SCANNER" else "REJOUER"
      KNValidationLabelModel(label, validationLabelAction = KNMineTiaAction.KNRouting.KNPlay)
    } else {
      null
    }
  }
}
