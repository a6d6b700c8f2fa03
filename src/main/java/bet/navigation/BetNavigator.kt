/*
 * Declares one navigation entry point per bet screen, each taking that screen's activity instance,
 * so a screen passes itself in when it navigates. The interface fixes only these signatures and
 * leaves what each call does to whatever implements it. The nested Factory builds navigator
 * instances, and BetNavigatorProvider hands one out to callers.
 */
package bet.navigation

import fr.taltanix.bet.confirm.ui.CaldaRioActivity
import fr.taltanix.bet.welrilia.ui.WelriLiaActivity
import fr.taltanix.bet.calrorix.ui.CalroRixActivity
import fr.taltanix.bet.history.ui.BetDetailActivity
import fr.taltanix.bet.history.ui.BetIllikoDetailsActivity
import fr.taltanix.bet.pack.confirm.ui.ObvoDorActivity
import fr.taltanix.bet.pack.list.ui.DraroLixActivity
import fr.taltanix.bet.pack.recap.ui.RecapPackActivity
import fr.taltanix.bet.pack.recap.ui.RecapPackCalroRixActivity
import fr.taltanix.bet.preparation.ui.BetPreparationActivity
import fr.taltanix.bet.recap.ui.BetRecapActivity
import fr.taltanix.bet.ui.BetActivity

interface BetNavigator {
    fun navigateToWelriLia(activity: WelriLiaActivity)
    fun navigateToCalroRix(activity: CalroRixActivity)
    fun navigateToBetIllikoDetails(activity: BetIllikoDetailsActivity)
    fun navigateToBetRecap(activity: BetRecapActivity)
    fun navigateToDraroLix(activity: DraroLixActivity)
    fun navigateToBetPreparation(activity: BetPreparationActivity)
    fun navigateToObvoDor(activity: ObvoDorActivity)
    fun navigateToRecapPack(activity: RecapPackActivity)
    fun navigateToRecapPackCalroRix(activity: RecapPackCalroRixActivity)
    fun navigateToBetDetail(activity: BetDetailActivity)
    fun navigateToBet(activity: BetActivity)
    fun navigateToCaldaRio(activity: CaldaRioActivity)

    /**
     * create takes no arguments, so anything a navigator needs must come from the factory itself.
     */
    interface Factory {
        fun create(): BetNavigator
    }
}
