/*
 * Models three bet options, Grid option, Joker+ and group game, as a table of mutual exclusions.
 * Each constant says which actions switch it on, which options it conflicts with, and how to tell
 * from a bet whether it is active. The extension functions combine incompatibility and isActivated
 * to list the conflicting options that are already active.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

enum class KNBetOptionsCompatibilityEnum {
    GRID_OPTION {
        override fun activationAction(action: KNBetAction): Boolean {
            return action is KNBetAction.KNGridAction.ToggleOption
                    || action is KNBetAction.KNGridAction.ToggleOptionByGridIndex
                    || action is KNBetAction.KNGridAction.ToggleOptionForSelectedGrid
                    || action is KNBetAction.KNGridAction.ToggleOptionForAllGrids
        }

        // Conflicts are symmetric: group game lists both grid option and Joker+, and each of those
        // lists group game.
        override fun incompatibility(): List<KNBetOptionsCompatibilityEnum> {
            return listOf(GROUP_GAME)
        }

        // The option is active when at least one grid of the bet has its option flag set.
        override fun isActivated(bet: KNBetProxy): Boolean {
            return bet.grids.isNotEmpty() && bet.grids.any { it.option }
        }
    },
    JOKER_PLUS {
        override fun activationAction(action: KNBetAction): Boolean {
            return action is KNBetAction.KNJokerPlusAction
        }

        override fun incompatibility(): List<KNBetOptionsCompatibilityEnum> {
            return listOf(GROUP_GAME)
        }

        override fun isActivated(bet: KNBetProxy): Boolean {
            return bet.jokerPlus.isNotEmpty() && bet.jokerPlus.any { it.selected }
        }

    },

    GROUP_GAME {
        override fun activationAction(action: KNBetAction): Boolean {
            return action is KNBetAction.KNGroupGameAction.GroupGame
        }

        override fun incompatibility(): List<KNBetOptionsCompatibilityEnum> {
            return listOf(GRID_OPTION, JOKER_PLUS)
        }

        override fun isActivated(bet: KNBetProxy): Boolean {
            return bet.groupGame
        }

    };

    /**
     * These are the base defaults: no action activates the option, it has no conflicts and it is
     * never active.
     */
    open fun activationAction(action: KNBetAction): Boolean {
        return false
    }

    open fun incompatibility(): List<KNBetOptionsCompatibilityEnum> {
        return emptyList()
    }

    open fun isActivated(bet: KNBetProxy): Boolean {
        return false
    }
}
