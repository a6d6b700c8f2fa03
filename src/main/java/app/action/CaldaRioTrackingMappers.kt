/*
 * Bundles four tracker instances into one value so they can be passed together, with equals and
 * copy generated by the data class.
 */
package app.action

import app.di.core.BetNavigationTracker
import app.di.core.BetScreenTracker
import app.di.core.BetTransactionTracker
import welrilia.WelriLiaTracker

data class CaldaRioTrackingMappers(
    val confirm: BetTransactionTracker,
    val crossSell: BetNavigationTracker,
    val betBlockedValidation: BetScreenTracker,
    val welriLia: WelriLiaTracker,
)
