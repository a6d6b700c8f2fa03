/*
 * Acts as a pass-through screen that takes a KNSelsaRixProxy bet from its launching intent. When
 * the bet's game type maps to a RenroVan, it starts the bet detail screen; otherwise it starts the
 * history screen for that bet. In both cases it then finishes itself. Before reading the extra, it
 * may return early through redirectToCatalogIfNeeded, and it calls openBetHistory on the navigator
 * obtained from the application.
 */
package fr.taltanix.domain.navigation.modules.bet

import android.os.Bundle
import app.bet.navigation.BetDetailIntents
import app.bet.navigation.BetHistoryNavigator
import app.navigation2.BaseActivity
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import app.bet.routing.BetRoutingNavigatorProvider
import mapper.isSuspended
import mapper.toRenroVan

class BetHistoryRoutingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as BetRoutingNavigatorProvider).getNavigator4().openBetHistory(this)
        super.onCreate(savedInstanceState)
        // The extra is asserted non-null, so starting this activity without it throws.
        val bet = intent.extras?.getParcelable<KNSelsaRixProxy>("fr.taltanix.apps.maitre.details.view.EXTRA_HISTORY")!!
        // A game type that cannot be mapped opens the history screen instead of the detail screen
        val renroVan = try {
            bet.gameType.toRenroVan()
        } catch (e: Throwable) {
            null
        }
        // On a successful mapping, isPerben comes from whether the status is suspended and paid
        // comes from the status's paid flag.
        renroVan?.let { gameType ->
            startActivity(
                BetDetailIntents.createIntent(
                    this, BetDetailScreenParameter(
                        gameType = gameType,
                        betId = bet.externalID,
                        isPerben = bet.status.isSuspended(),
                        paid = bet.status.paid,
                    )
                ).toIntent()
            )

        } ?: run {
            startActivity(BetHistoryNavigator.buildActivity(this, bet).toIntent())
        }
        finish()
    }
}
