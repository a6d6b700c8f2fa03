/*
 * Opens the history routing screen by class name and wraps it as a module activity tagged "bet".
 * The history goes under the same extra key that the history details screen reads.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.tech.core.android.model.ModuleComponent

object BetHistoryRoutingNavigator {
    /**
     * Lets Java callers call this as a static method on the object.
     */
    @JvmStatic
    fun buildActivity(context: Context, history: KNSelsaRixProxy): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
            .setClassName(context, "fr.taltanix.domain.navigation.modules.bet.BetHistoryRoutingActivity")
            .putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_HISTORY", history)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
