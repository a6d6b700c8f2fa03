/*
 * Supplies a title and value label pair for a bet's stake per draw, with the title naming the game
 * through its title extension. The amount comes from a bet amount worker that Kodein resolves with
 * the given game type as argument, and is formatted with toStringOrEmpty.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * The game type is passed in on its own rather than read from bet, so both the title and the
 * worker follow the caller's choice.
 */
internal class KNBetInfoBetPerDrawModel(
    di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {

    // ----------------------------------
    // Instances
    // ----------------------------------
    private val betAmountWorker by di.instance<KNGameTypeEnum, KNBetAmountWorkerProtocol>(arg = gameType)

    // ----------------------------------
    // KNLabelModelProtocol
    // ----------------------------------

    override val labelTitle: String get() = "Mise ${gameType.title} par\u00a0tirage"
    /**
     * This is a getter, so each read asks the worker again instead of caching a value.
     */
    override val labelValue: String get() = betAmountWorker.getAmountPerDrawWithoutOptions(bet).toStringOrEmpty()

}
