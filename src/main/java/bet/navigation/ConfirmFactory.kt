package bet.navigation

import app.action.CaldaRioTrackingMappers
import app.di.core.BetNavigationTracker
import app.di.core.BetScreenTracker
import app.di.core.BetTransactionTracker
import welrilia.WelriLiaTracker

class ConfirmFactory {
    fun create(
        confirm: BetTransactionTracker,
        crossSell: BetNavigationTracker,
        betBlockedValidation: BetScreenTracker,
        welriLiaTrackingMapper: WelriLiaTracker
    ): CaldaRioTrackingMappers {
        // Arguments are passed by position, so this order must match the CaldaRioTrackingMappers
        // constructor.
        return CaldaRioTrackingMappers(confirm, crossSell, betBlockedValidation, welriLiaTrackingMapper)
    }
}
