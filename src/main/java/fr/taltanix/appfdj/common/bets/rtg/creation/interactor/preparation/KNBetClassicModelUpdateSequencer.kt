/*
 * Turns a pair of preparation states into the list of KNBetClassicModelUpdateEnum parts to refresh
 * for one game type. Both methods keep the constants whose compatibility list holds the game type
 * and whose predicate accepts the two states. Before that test, update lets the triggering action
 * override it.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Séquenceur de changement d'état de modèle classique
 *
 */
internal class KNBetClassicModelUpdateSequencer(private val gameType: KNGameTypeEnum) :
    KNBetClassicModelUpdateSequencerProtocol {
    override fun init(
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) =
        KNBetClassicModelUpdateEnum.values()
            .filter {
                it.compatibility().contains(gameType)
                        && it.init(
                    oldState,
                    newState
                )
            }

    /**
     * An Edit action returns every compatible part without comparing the states. Any of the four
     * option-toggle actions on a group-game old state returns only OPTION and skips the
     * compatibility check. That means OPTION is returned even for game types outside its list,
     * such as SUPER_LOTO.
     */
    override fun update(
        action: KNBetAction,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) =
        when {
            action is KNBetAction.Edit -> KNBetClassicModelUpdateEnum.values()
                .filter { it.compatibility().contains(gameType) }
            (action is KNBetAction.KNGridAction.ToggleOption
                    || action is KNBetAction.KNGridAction.ToggleOptionByGridIndex
                    || action is KNBetAction.KNGridAction.ToggleOptionForSelectedGrid
                    || action is KNBetAction.KNGridAction.ToggleOptionForAllGrids)
                    && oldState.bet.groupGame ->
                KNBetClassicModelUpdateEnum.values().filter { it == KNBetClassicModelUpdateEnum.OPTION }
            else -> KNBetClassicModelUpdateEnum.values()
                .filter {
                    it.compatibility().contains(gameType)
                            && it.update(
                        oldState,
                        newState
                    )
                }
        }
}
