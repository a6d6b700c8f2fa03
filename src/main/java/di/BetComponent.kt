/*
 * Declares the injection entry points for the betting screens: fragments, bottom sheets,
 * activities and a dialog, each method taking one instance of its own type. Callers obtain the
 * component through BetComponentProvider, and the nested Factory builds it. Because create() takes
 * no arguments, anything the component supplies must come from whatever implements it.
 */
package di

import fr.taltanix.apps.maitre.bet.view.BetFragment
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.bet.view.ClassicBetFragment
import fr.taltanix.apps.maitre.bet.view.ConfirmBetActivity
import fr.taltanix.apps.maitre.bet.view.FlashBetSheet
import fr.taltanix.apps.maitre.bet.view.FlashMultipleBetSheet
import fr.taltanix.apps.maitre.bet.view.HelpLayerBottomSheet
import fr.taltanix.apps.maitre.bet.view.MultiChanceOpenBetActivity
import fr.taltanix.apps.maitre.bet.view.RecapBetActivity
import fr.taltanix.apps.maitre.bet.view.SpeedyBetFragment
import fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity
import io.ExplanationDialog

interface BetComponent {
    fun injectBetFragment(betFragment: BetFragment)

    fun injectHelpLayerBottomSheet(helpLayerBottomSheet: HelpLayerBottomSheet)

    fun injectRecapBetActivity(recapBetActivity: RecapBetActivity)

    fun injectFlashMultipleBetSheet(flashMultipleBetSheet: FlashMultipleBetSheet)

    fun injectHistoryDetailsActivity(historyDetailsActivity: HistoryDetailsActivity)

    fun injectClassicBetFragment(classicBetFragment: ClassicBetFragment)

    fun injectSpeedyBetFragment(speedyBetFragment: SpeedyBetFragment)

    fun injectBetLegacyActivity(betLegacyActivity: BetLegacyActivity)

    fun injectFlashBetSheet(flashBetSheet: FlashBetSheet)

    fun injectMultiChanceOpenBetActivity(multiChanceOpenBetActivity: MultiChanceOpenBetActivity)

    fun injectConfirmBetActivity(confirmBetActivity: ConfirmBetActivity)

    /**
     * This is the only entry whose type sits outside the bet and details view packages; it comes
     * from io.
     */
    fun injectExplanationDialog(explanationDialog: ExplanationDialog)

    /**
     * create() takes no parameters, so each build gets no per-call input.
     */
    interface Factory {
        fun create(): BetComponent
    }
}
