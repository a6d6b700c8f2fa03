package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Sequencer use to compute which model of in the RecapModel has noticed a diff between old and new states
 */
internal class KNBetRecapModelUpdateSequencer(private val gameType: KNGameTypeEnum): KNBetRecapModelUpdateSequencerProtocol {

    /**
     * Compute initial state of updatedModels
     */
    override fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): List<KNBetRecapModelUpdateEnum> {
        val updatedModels = mutableListOf<KNBetRecapModelUpdateEnum>()
        // values() follows declaration order, so the returned list keeps the enum order.
        KNBetRecapModelUpdateEnum.values().forEach { model ->
            if (model.compatibility().contains(gameType) && model.init(oldState, newState)) {
                updatedModels.add(model)
            }
        }
        return updatedModels
    }

    /**
     * Compute updatedModels following a new state if game is compatible with the model
     * @param action The action who were trigger the new state
     * @param oldState The actual bet preparation state
     * @param newState The new bet preparation state
     */
    override fun update(
        action: KNBetAction,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy,
        displayOption: Boolean
    ): List<KNBetRecapModelUpdateEnum> {
        val updatedModels = mutableListOf<KNBetRecapModelUpdateEnum>()
            // An Edit refreshes every compatible model whatever changed; update() and
            // displayOption are not consulted.
            if (action is KNBetAction.Edit) {
                KNBetRecapModelUpdateEnum.values().forEach { model ->
                    if (model.compatibility().contains(gameType)) {
                        updatedModels.add(model)
                    }
                }
            } else {
                // Other actions keep only compatible models whose update() reports a change. An
                // empty list means nothing to refresh.
                KNBetRecapModelUpdateEnum.values().forEach { model ->
                    if (model.compatibility().contains(gameType) && model.update(oldState, newState, displayOption)) {
                        updatedModels.add(model)
                    }
                }
            }
        return updatedModels
    }

}
