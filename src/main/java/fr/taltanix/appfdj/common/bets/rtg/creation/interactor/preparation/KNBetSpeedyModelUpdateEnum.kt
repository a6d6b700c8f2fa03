/*
 * Decides, for each entry of a speedy bet preparation model, whether it must be built or rebuilt.
 * compatibility() lists the game types an entry applies to, init() says whether it is built on the
 * first pass, and update() compares the old and new preparation state to report a change. Unless
 * an entry overrides them, it applies to all six game types, is built on init and is rebuilt on
 * every update. The sequencer filters on compatibility first, so init() and update() matter only
 * for the game types an entry lists.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.isSpeedyPreparationValid
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

enum class KNBetSpeedyModelUpdateEnum {
    DESCRIPTION {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Always false, so after init this entry is never returned for a non-Edit action.
            return false
        }
    },
    FLASH_SELECTOR {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Only the grid count is compared, so editing numbers inside existing grids does not
            // trigger; toggling flashInProgress does.
            return newState.bet.grids.size != oldState.bet.grids.size
                    || newState.flashInProgress != oldState.flashInProgress
        }
    },
    MY_SELECTION {
        // Left out of the first pass; it is returned only once an update reports a change.
        override fun init() = false

        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Kotlin list != checks the elements with equals, so a change inside one grid triggers
            // even when the count stays the same.
            return newState.bet.grids != oldState.bet.grids
        }
    },
    RECAP_GRIDS {
        // Same list as the default minus AMIGO.
        override fun compatibility() = listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.KENO)

        override fun init() = false

        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            return newState.bet.grids != oldState.bet.grids
        }
    },
    ADD_GRID {
        // Keeps the default init and update, so for these games it is returned on init and on
        // every update.
        override fun compatibility() = listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.KENO)
    },
    OPTION {
        override fun compatibility() = listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS)

        override fun init() = false

        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            return newState.bet.grids != oldState.bet.grids
        }
    },
    JOKER_PLUS {
        override fun compatibility() = listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.KENO)

        override fun init() = false

        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // && binds tighter than ||, so this fires on a jokerPlus change or when grids go
            // between empty and non-empty; 0 to 1 grid triggers, 1 to 2 does not.
            return newState.bet.jokerPlus != oldState.bet.jokerPlus
                    || newState.bet.grids.isEmpty() && oldState.bet.grids.isNotEmpty()
                    || newState.bet.grids.isNotEmpty() && oldState.bet.grids.isEmpty()
        }
    },
    BET_PREFERENCE {
        override fun compatibility() = listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.KENO)

        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            return newState.betPreference != oldState.betPreference
        }
    },
    GRIDS_MENTION {
        // Changes when the grid count differs or when the presence of an optioned grid differs
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Two grids that swap their option flags keep the same count and the same any()
            // result, so no update.
            return newState.bet.grids.size != oldState.bet.grids.size ||
                    newState.bet.grids.any { it.option } != oldState.bet.grids.any { it.option }
        }
    },
    TOTAL_BET {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            return newState.bet.amount != oldState.bet.amount
        }
    },
    PLAY_BET {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Fires only when validity flips between the two states, or when the preference
            // changes.
            return newState.isSpeedyPreparationValid() != oldState.isSpeedyPreparationValid()
                    || newState.betPreference != oldState.betPreference
        }
    };

    open fun init(): Boolean {
        return true
    }

    open fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
        return true
    }

    open fun compatibility(): List<KNGameTypeEnum> = listOf(
        KNGameTypeEnum.LOTO,
        KNGameTypeEnum.SUPER_LOTO,
        KNGameTypeEnum.LOTO_NOEL,
        KNGameTypeEnum.EUROMILLIONS,
        KNGameTypeEnum.KENO,
        KNGameTypeEnum.AMIGO
    )
}
