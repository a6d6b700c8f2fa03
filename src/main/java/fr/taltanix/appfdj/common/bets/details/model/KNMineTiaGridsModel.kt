/*
 * Exposes a bet's played grids, multichance pack texts and final profit for bet details,
 * recomputing each value on every read from the bet proxy. A multichance worker, resolved through
 * Kodein for the game type, looks up the bet's pack. That lookup chooses which grid model wraps
 * each grid and whether any pack text exists; nothing is cached.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetGridModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetMultichancesGridModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * The game type selects the worker instance and is also passed to every grid and pack model built
 * here.
 */
internal class KNMineTiaGridsModel(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) : KNMineTiaGridsModelProtocol, DIAware {

    // - KNBetMultichancesWorkerProtocol
    private val multichancesWorker: KNBetMultichancesWorkerProtocol by instance(arg=gameType)

    /**
     * Uses the same hasPack check as mineTiaGridsItems, so it is true exactly when the items are
     * multichance grid models.
     */
    override val isMultichances: Boolean
        get() = multichancesWorker.hasPack(multichances=bet.multichances)

    override val mineTiaGridsItems: List<KNGridModelProtocol>
        get() {
            val grids = bet.grids
            // Keeps the input order and count: one wrapper per grid, and an empty list when the
            // bet has no grids.
            return if (multichancesWorker.hasPack(multichances=bet.multichances))
                grids.map {
                    KNBetMultichancesGridModel(di, gameType, it)
                }
            else
                grids.map {
                    KNBetGridModel(di, gameType, it)
                }
        }
    override val mineTiaGridsTitle: String
        get() = "Grille(s) jouée(s)"

    /**
     * Null when getPack finds no pack; otherwise a new info model is built on each read, and the
     * details property below repeats this lookup.
     */
    override val mineTiaGridsMultichancesPackDescription: String?
        get() {
            val multichancePack = multichancesWorker.getPack(multichances=bet.multichances)
            return if (multichancePack != null)
                KNMineTiaMultichancesGridInfoModel(
                    di, gameType, bet, multichancePack
                ).getBetMultichancesGridInfoPackDescription()
            else
                null
        }

    override val mineTiaGridsMultichancesPackGridsDetails: String?
        get() {
            val multichancePack = multichancesWorker.getPack(multichances=bet.multichances)
            return if (multichancePack != null)
                KNMineTiaMultichancesGridInfoModel(
                    di, gameType, bet, multichancePack
                ).getBetMultichancesGridInfoPackGridDetails()
            else
                null
        }

    override val mineTiaGridsProfit: KNProfitModelProtocol?
        get() {
            // A bet still in progress never reports profit, even when its draws already carry one.
            if (!bet.status.inProgress) {
                val profit = bet.draws.globalProfit
                if (profit != null && profit.hasProfit())
                    // A missing gridsProfit becomes 0: a finished bet whose profit passes
                    // hasProfit but has null gridsProfit gives a factory built with 0.
                    return KNMineTiaProfitModelFactory(
                        profit.gridsProfit ?: 0
                    ).mineTiaProfitModel
            }
            return null
        }

}
