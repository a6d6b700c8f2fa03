/*
 * Decides, for each recap section, whether it applies to a game type, whether it is included at
 * first display, and whether it must refresh after a state change. The sequencer keeps only values
 * whose compatibility list holds its game type, then calls init for the initial list and update
 * for later transitions, except on an Edit action, where every compatible value is returned
 * without calling update.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.activated
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Enum used to determine which recap model is modified depending on the game type
 */
enum class KNBetRecapModelUpdateEnum {
    /**
     * Grids are compared with list equality, so any change in a grid's content or in the number of
     * grids triggers a refresh.
     */
    MY_SELECTION {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            return newState.bet.grids != oldState.bet.grids
        }
    },
    RECAP_GRIDS {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            return newState.bet.grids != oldState.bet.grids
        }
    },
    OPTION {
        override fun compatibility(): List<KNGameTypeEnum> {
            return listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.KENO)
        }

        override fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Included at start only when no old grid has its option set and there are no
            // multichances.
            return !oldState.bet.grids.any { it.option } && oldState.bet.multichances.isEmpty()
        }

        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            // Refreshes only when grids changed and there are no multichances. Example:
            // displayOption false and both old and new grids contain an option grid, so the first
            // clause is false and nothing refreshes. With displayOption true, any grid change
            // refreshes.
            return (displayOption || !(oldState.bet.grids.any { it.option } && newState.bet.grids.any { it.option })) && oldState.bet.multichances.isEmpty() && newState.bet.grids != oldState.bet.grids
        }
    },
    CODES {
        override fun compatibility(): List<KNGameTypeEnum> {
            return listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS)
        }
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            return newState.bet.grids != oldState.bet.grids
        }
    },
    MULTICHANCES_ADDITIONNAL_MENTION {
        override fun compatibility(): List<KNGameTypeEnum> {
            return listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.EUROMILLIONS)
        }
        override fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Included at start when at least one multichance is selected; with no update override
            // it is never returned by update.
            return !oldState.bet.multichances.isEmpty() && oldState.bet.multichances.any{ it.selected }
        }
    },
    JOKER_PLUS {
        override fun compatibility(): List<KNGameTypeEnum> {
            return listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.KENO)
        }
        override fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            // Included at start when the old joker plus is activated; like the previous entry it
            // never refreshes afterwards.
            return oldState.bet.jokerPlus.activated()
        }
    },
    MORE_INFO {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            // Refreshes whenever the bet amount changes, the same rule as TOTAL_BET.
            return newState.bet.amount != oldState.bet.amount
        }
    },
    ABO_PLUS_RULE {
        override fun compatibility(): List<KNGameTypeEnum> {
            return listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS)
        }
        override fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
            return oldState.bet.jalvaRel
        }
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            // Reacts to a change of jalvaRelValid only when the old bet already had jalvaRel.
            return oldState.bet.jalvaRel && oldState.bet.subscription.jalvaRelValid != newState.bet.subscription.jalvaRelValid
        }
    },
    TOTAL_BET {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            return newState.bet.amount != oldState.bet.amount
        }
    },
    PLAY_BET {
        override fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
            // Refreshes when either the validity flag or the in-progress flag changes between
            // states.
            return newState.valid != oldState.valid || newState.betInProgress != oldState.betInProgress
        }
    },
    /**
     * Uses every default: compatible with all listed games, always included at init, never
     * returned by update.
     */
    LEGAL_MENTION;

    /**
     * Default compatibility covering seven game types; entries override this to narrow it.
     */
    open fun compatibility(): List<KNGameTypeEnum> {
        return listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS, KNGameTypeEnum.KENO, KNGameTypeEnum.AMIGO)
    }

    /**
     * Entries without an override never refresh after init.
     */
    open fun update(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): Boolean {
        return false
    }

    /**
     * Entries without an override are always included at start, provided the game type is
     * compatible.
     */
    open fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): Boolean {
        return true
    }
}
