/*
 * Chooses which model entries to refresh for one game type. Both methods filter the enum values,
 * so the result follows declaration order. An Edit action returns every compatible entry without
 * comparing the two states.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

internal class KNBetSpeedyModelUpdateSequencer(
    private val gameType: KNGameTypeEnum
) : KNBetSpeedyModelUpdateSequencerProtocol {

    override fun init(): List<KNBetSpeedyModelUpdateEnum> {
        return KNBetSpeedyModelUpdateEnum.values()
            .filter { it.compatibility().contains(gameType) }
            .filter { it.init() }
    }

    override fun update(action: KNBetAction, oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): List<KNBetSpeedyModelUpdateEnum> {
        // Edit skips the per-entry comparison, so oldState and newState are not read in that
        // branch.
        return if (action is KNBetAction.Edit) {
            KNBetSpeedyModelUpdateEnum.values()
                .filter { it.compatibility().contains(gameType) }
        } else {
            KNBetSpeedyModelUpdateEnum.values()
                .filter { it.compatibility().contains(gameType) }
                .filter { it.update(oldState, newState) }
        }
    }
}
