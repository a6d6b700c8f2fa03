/*
 * Builds explicit intents that open the history details screen by class name, carrying the
 * history, draw and bet under fixed extra keys. buildActivity returns the intent wrapped as a
 * module activity tagged "bet". buildIntent also writes a from-recap flag and returns a plain
 * Intent. Both write the same three keys, so a key change must be made in both methods.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.tech.core.android.model.ModuleComponent

object BetHistoryNavigator {
    fun buildActivity(
        context: Context,
        history: KNSelsaRixProxy,
        draw: KNMineTiaDrawProxy? = null,
        bet: KNBetProxy? = null
    ): ModuleComponent.ModuleIntent.Activity {
        // The target is named by a string, so a renamed or moved activity class is not caught at
        // compile time and only fails when the intent is started.
        val intent = Intent().setClassName(context, "fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity")
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_HISTORY", history)
        // Draw and bet default to null and are still put, so the keys exist even when no draw or
        // bet is given.
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_DRAW", draw)
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_BET", bet)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }

    fun buildIntent(
        context: Context,
        history: KNSelsaRixProxy,
        draw: KNMineTiaDrawProxy? = null,
        bet: KNBetProxy? = null,
        isFromRecap: Boolean? = false
    ): Intent {
        val intent = Intent().setClassName(context, "fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity")
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_HISTORY", history)
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_DRAW", draw)
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_BET", bet)
        // Only this builder writes this key, so screens opened through buildActivity never receive
        // it.
        intent.putExtra("fr.taltanix.apps.maitre.details.view.EXTRA_IS_FROM_RECAP", isFromRecap)
        // The intent is wrapped with the "bet" tag and then unwrapped by toIntent, so callers get
        // the same build path as buildActivity but as a plain Intent.
        return ModuleComponent.ModuleIntent.Activity(intent, "bet").toIntent()
    }
}
