/*
 * Closed set of recap screen modes, each a singleton with a fixed label from toString; the routing
 * view model emits one of them.
 */
package fr.taltanix.domain.navigation.modules.bet

sealed class BetMode {
    data object JalvaRelBetMode : BetMode() {
        override fun toString(): String = "JalvaRelBet"
    }

    data object SpeedyBetMode : BetMode() {
        override fun toString(): String = "SpeedyBet"
    }

    data object ClassicBetMode : BetMode() {
        override fun toString(): String = "ClassicBet"
    }

    data object QuickFlashMode : BetMode() {
        override fun toString(): String = "QuickFlash"
    }

    /**
     * Fallback for every format without an enabled revised recap.
     */
    data object LegacyBetMode : BetMode() {
        override fun toString(): String = "Legacy"
    }
}
