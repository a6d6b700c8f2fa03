package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.partSelected
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy

enum class KNBetMultichancesOpenModelUpdateEnum {

    DESCRIPTION,
    /**
     * These sections refresh only when the selected part differs between the old and new bet.
     */
    MULTICHANCES_PARTS {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) = partSelected(oldState.bet) != partSelected(newState.bet)
    },
    MULTICHANCES_SELECTION {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) = partSelected(oldState.bet) != partSelected(newState.bet)
    },
    PLAY_BET {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) = partSelected(oldState.bet) != partSelected(newState.bet)
    };

    open fun init() = true
    /**
     * DESCRIPTION keeps this default, so it is drawn at init and never redrawn by a state change.
     */
    open fun update(
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) = false
}
