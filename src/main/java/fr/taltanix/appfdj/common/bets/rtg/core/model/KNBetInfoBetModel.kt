/*
 * Label model for a bet's stake. The title appends the game type's title to "Mise". The value is
 * the bet amount without options, taken from a KNBetAmountWorkerProtocol that DI resolves using
 * the game type as its argument.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import org.kodein.di.DI
import org.kodein.di.instance
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

internal class KNBetInfoBetModel(
    di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {

    /**
     * The Kodein delegate resolves lazily, on the first read of labelValue, so a missing binding
     * for this game type only fails at that point.
     */
    private val betAmountWorker by di.instance<KNGameTypeEnum, KNBetAmountWorkerProtocol>(arg = gameType)

    override val labelTitle: String get() = "Mise " + gameType.title

    override val labelValue: String get() = betAmountWorker.getAmountWithoutOptions(bet).toStringOrEmpty()
}
