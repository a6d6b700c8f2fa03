/*
 * Defines a closed set of navigation targets and screen events, so a `when` over Destination can
 * list every case. Each draw game type resolves to one of six game screens, either as a plain
 * GameTarget or as a TrackedDestination that also carries TrackingData. Both mappings are `when`
 * expressions over MainDrawGameType with no else branch, so a new game type stops compilation
 * until both are extended.
 */
package app.obrafen

import fr.taltanix.domain.draw.common.model.MainDrawGameType

sealed class Destination {
    /**
     * Data objects hold no state, so two GameTarget values for the same game are always equal.
     */
    sealed class GameTarget : Destination() {
        data object Loto : GameTarget()
        data object Euromillions : GameTarget()
        data object Edms : GameTarget()
        data object Crescendo : GameTarget()
        data object Keno : GameTarget()
        data object Amigo : GameTarget()

        companion object {
            // Several game types share one target (e.g. all Loto variants, both Keno versions).
            fun forGameType(type: MainDrawGameType): GameTarget {
                return when (type) {
                    MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO -> Loto
                    MainDrawGameType.EUROMILLIONS -> Euromillions
                    MainDrawGameType.EURODREAMS -> Edms
                    MainDrawGameType.CRESCENDO -> Crescendo
                    MainDrawGameType.KENO_2025, MainDrawGameType.KENO -> Keno
                    MainDrawGameType.AMIGO -> Amigo
                }
            }
        }
    }
    /**
     * Each subclass is a data class whose constructor property overrides trackingData, so equality
     * and copy include the tracking payload: Loto(a) and Loto(b) differ when a and b differ.
     */
    sealed class TrackedDestination(open val trackingData: TrackingData) : Destination() {
        data class Loto(override val trackingData: TrackingData) : TrackedDestination(trackingData)
        data class Euromillions(override val trackingData: TrackingData) : TrackedDestination(trackingData)
        data class Edms(override val trackingData: TrackingData) : TrackedDestination(trackingData)
        data class Crescendo(override val trackingData: TrackingData) : TrackedDestination(trackingData)
        data class Keno(override val trackingData: TrackingData) : TrackedDestination(trackingData)
        data class Amigo(override val trackingData: TrackingData) : TrackedDestination(trackingData)

        companion object {
            // Same grouping of game types as GameTarget.forGameType, carrying the tracking data along.
            fun from(type: MainDrawGameType, tracking: TrackingData): TrackedDestination {
                return when (type) {
                    MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO -> Loto(tracking)
                    MainDrawGameType.EUROMILLIONS -> Euromillions(tracking)
                    MainDrawGameType.EURODREAMS -> Edms(tracking)
                    MainDrawGameType.CRESCENDO -> Crescendo(tracking)
                    MainDrawGameType.KENO_2025, MainDrawGameType.KENO -> Keno(tracking)
                    MainDrawGameType.AMIGO -> Amigo(tracking)
                }
            }
        }
    }

    data object Retry : Destination()
    /**
     * Unlike the game targets, Details keeps the exact game type, so a Keno or Keno 2025 draw
     * stays distinguishable here.
     */
    data class Details(val id: String, val type: MainDrawGameType) : Destination()

    /**
     * SwipeRefresh and StopSwipeRefresh are separate objects and carry no payload.
     */
    data object SwipeRefresh : Destination()
    data object StopSwipeRefresh : Destination()
    data object DisplayScreen : Destination()
}
