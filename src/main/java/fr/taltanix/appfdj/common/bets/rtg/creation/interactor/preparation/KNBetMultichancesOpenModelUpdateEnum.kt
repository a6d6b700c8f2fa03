/*
 * Decides which open multichances sections to draw on init and which to redraw when the
 * preparation state moves from old to new. Every section is drawn on init. On update, only
 * sections that override the hook react.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.partSelected
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy

enum class KNBetMultichancesOpenModelUpdateEnum {

    DESCRIPTION,
    /**
     * This section, MULTICHANCES_SELECTION and PLAY_BET use the same test: they redraw only when
     * partSelected() differs between the old and new bets.
     */
    MULTICHANCES_PARTS {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) = oldState.bet.partSelected() != newState.bet.partSelected()
    },
    MULTICHANCES_SELECTION {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) = oldState.bet.partSelected() != newState.bet.partSelected()
    },
    PLAY_BET {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) = oldState.bet.partSelected() != newState.bet.partSelected()
    };

    open fun init() = true
    /**
     * Because this default is false, DESCRIPTION never redraws on a state change. It reappears
     * only on init or on an Edit action.
     */
    open fun update(
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) = false
}
