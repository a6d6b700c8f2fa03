/*
 * Decides which parts of the classic bet preparation model must be refreshed when the preparation
 * state changes. Each constant names one part and pairs a list of game types it applies to with
 * two predicates, init and update, which compare an old and a new KNBetPreparationProxy. Constants
 * that do not override a member fall back to the defaults at the bottom, which accept all seven
 * listed game types and answer true. The sequencer scans the constants in declaration order, so
 * that order is also the order of its returned list.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.isClassicPreparationValid
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Classe gérant les instances permettant de changer l'état du modèle de préparation de paris classique
 *
 */
enum class KNBetClassicModelUpdateEnum {

    /**
     * Compares only the grids that are not selected. List equality checks size, order and each
     * element's equals, so adding, removing, reordering or changing an unselected grid all count
     * as a change. Toggling a grid's selected flag moves it between this list and the selected
     * list, so that toggle triggers this part and the selected-grid parts together.
     */
    RECAP_GRIDS {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.SUPER_LOTO,
                KNGameTypeEnum.LOTO_NOEL,
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.EURODREAMS,
                KNGameTypeEnum.KENO
            )

        // Unlike the default init, which is always true, this part is reported at init only when
        // the two states' unselected grids differ.
        override fun init(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.grids.filter { !it.selected } != oldState.bet.grids.filter { !it.selected }

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.grids.filter { !it.selected } != oldState.bet.grids.filter { !it.selected }
    },

    /**
     * Reacts to any of the three in-progress flags changing. It has no compatibility override, so
     * it applies to every listed game type, AMIGO included.
     */
    MENU_GRID {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.flashInProgress != oldState.flashInProgress
                    || newState.flashMultipleInProgress != oldState.flashMultipleInProgress
                    || newState.lastBetInProgress != oldState.lastBetInProgress
    },

    /**
     * Limited to KENO. It uses the same selected-grids test as CURRENT_GRID and OPTION, so for
     * KENO all three are reported together.
     */
    GAUGE {
        override fun compatibility() =
            listOf(KNGameTypeEnum.KENO)

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.grids.filter { it.selected } != oldState.bet.grids.filter { it.selected }
    },

    CURRENT_GRID {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.grids.filter { it.selected } != oldState.bet.grids.filter { it.selected }
    },

    OPTION {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.KENO
            )

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.grids.filter { it.selected } != oldState.bet.grids.filter { it.selected }
    },

    /**
     * Overrides neither predicate, so whenever the game type is listed this part is returned by
     * both init and update, whatever changed.
     */
    ADD_GRID {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.SUPER_LOTO,
                KNGameTypeEnum.LOTO_NOEL,
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.EURODREAMS,
                KNGameTypeEnum.KENO
            )
    },

    JOKER_PLUS {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.SUPER_LOTO,
                KNGameTypeEnum.LOTO_NOEL,
                KNGameTypeEnum.KENO
            )

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.jokerPlus != oldState.bet.jokerPlus
    },

    BET_PREFERENCE {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.SUPER_LOTO,
                KNGameTypeEnum.LOTO_NOEL,
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.EURODREAMS,
                KNGameTypeEnum.KENO
            )

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.betPreference != oldState.betPreference
    },

    /**
     * Among the constants with their own compatibility list, only this one includes AMIGO. It also
     * refreshes when betPreference changes, not only when the subscription does.
     */
    SUBSCRIPTION {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.EURODREAMS,
                KNGameTypeEnum.KENO,
                KNGameTypeEnum.AMIGO
            )

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.subscription != oldState.bet.subscription
                    || newState.betPreference != oldState.betPreference
    },
    GROUP_GAME {
        override fun compatibility() =
            listOf(
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.SUPER_LOTO,
                KNGameTypeEnum.LOTO_NOEL
            )

        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.groupGame != oldState.bet.groupGame
                    || newState.betPreference != oldState.betPreference
    },
    TOTAL_BET {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.bet.amount != oldState.bet.amount
                    || newState.bet.jalvaRel != oldState.bet.jalvaRel
    },
    /**
     * Triggers only when isClassicPreparationValid gives a different answer for the two states,
     * for example false before and true after, or when betPreference changes. Two states that
     * differ but are both valid do not trigger it.
     */
    PLAY_BET {
        override fun update(
            oldState: KNBetPreparationProxy,
            newState: KNBetPreparationProxy
        ) =
            newState.isClassicPreparationValid() != oldState.isClassicPreparationValid()
                    || newState.betPreference != oldState.betPreference
    };

    open fun compatibility(): List<KNGameTypeEnum> =
        listOf(
            KNGameTypeEnum.LOTO,
            KNGameTypeEnum.SUPER_LOTO,
            KNGameTypeEnum.LOTO_NOEL,
            KNGameTypeEnum.EUROMILLIONS,
            KNGameTypeEnum.EURODREAMS,
            KNGameTypeEnum.KENO,
            KNGameTypeEnum.AMIGO
        )

    /**
     * By default init answers true, so a constant without an override is selected at init as soon
     * as its game type matches.
     */
    open fun init(
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) = true

    /**
     * Same default for update. MENU_GRID and the others that override it narrow this to a specific
     * difference between the states.
     */
    open fun update(
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) = true
}
