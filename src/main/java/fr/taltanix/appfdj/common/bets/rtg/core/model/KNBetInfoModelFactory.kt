/*
 * Builds the optional label rows of a bet's information panel from one bet proxy, returning null
 * for any row that does not apply. Each property is a getter, so its condition is checked again
 * and a new model is built on every read. The conditions ask the Joker+, multichances and grid
 * workers about parts of the bet, or compare the bet's amounts with zero. When bet.jalvaRel is
 * true, the stake, Joker+, option and total rows switch to their per-draw models.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNBetInfoModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) : KNBetInfoModelFactoryProtocol, DIAware {

    /**
     * Pairs the same game type and bet that the constructor takes.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val bet: KNBetProxy
    )

    /**
     * Each worker is fetched from the DI container on first use; the multichances and grid workers
     * are bound with gameType as their argument.
     */
    private val betJokerPlusWorker : KNBetJokerPlusWorkerProtocol by instance()
    private val betMultichancesWorker : KNBetMultichancesWorkerProtocol by instance(arg = gameType)
    private val betGridWorker : KNBetGridWorkerProtocol by instance(arg = gameType)

    override val betInfoBet: KNLabelModelProtocol?
        get() {
            /**
             * The stake row shows when the grids carry an option or Joker+ is active. jalvaRel
             * switches every row to its per-draw variant.
             */
            return if(betGridWorker.hasOption(bet.grids) || betJokerPlusWorker.activated(bet.jokerPlus)) {
                if(bet.jalvaRel) KNBetInfoBetPerDrawModel(di, gameType, bet) else KNBetInfoBetModel(di, gameType, bet)
            } else null
        }

    override val betInfoInstantGameBet: KNLabelModelProtocol?
        get() {
            // Zero or a negative obteVikAmount gives null; this is the same test as
            // betInfoObteVik, so those two rows always show or hide together.
            return if(bet.obteVikAmount > 0L) KNBetInfoInstantGameBetModel(di, bet) else null
        }

    override val betInfoJokerPlusBet: KNLabelModelProtocol?
        get() {
            return if(betJokerPlusWorker.activated(bet.jokerPlus))
                if(bet.jalvaRel) KNBetInfoJokerPlusBetPerDrawModel(di, bet) else KNBetInfoJokerPlusBetModel(di, bet)
            else null
        }

    override val betInfoOptionBet: KNLabelModelProtocol?
        get() {
            return if(betGridWorker.hasOption(bet.grids))
                if(bet.jalvaRel) KNBetInfoOptionBetPerDrawModel(di, gameType, bet) else KNBBetInfoOptionBetModel(di, gameType, bet)
            else null
        }

    override val betInfoPartBet: KNLabelModelProtocol?
        get() {
            // Uses the same hasPack test as betInfoParts, so the part-price row and the parts row
            // always show or hide together.
            return if(betMultichancesWorker.hasPack(bet.multichances)) KNBetInfoPartBetModel(di, bet) else null
        }

    override val betInfoParts: KNLabelModelProtocol?
        get() {
            return if(betMultichancesWorker.hasPack(bet.multichances)) KNBetInfoPartsModel(di, bet) else null
        }

    override val betInfoObteVik: KNLabelModelProtocol?
        get() {
            return if(bet.obteVikAmount > 0L) KNBetInfoObteVikModel(di, bet) else null
        }

    override val betInfoTotalBet: KNBetInfoTotalBetModelProtocol?
        get() {
            // The amount must be strictly positive: 0 gives null; 200 with jalvaRel true gives the
            // per-draw model, and with jalvaRel false the plain total model.
            return bet.amount.takeIf { it > 0L }?.let {
                if(bet.jalvaRel) KNBetInfoTotalBetPerDrawModel(di, bet) else KNBetInfoTotalBetModel(di, bet)
            }
        }
}
