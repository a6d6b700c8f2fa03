/*
 * Turns each ExternalLink emitted by the details view model into a screen launch from the owning
 * BetIllikoDetailsActivity. Flow collection calls emit once per value, in emission order. Each
 * value is dispatched by its kind to the account payment screen, an Illiko game replay, a contact
 * target or the transaction history screen.
 */
package fr.taltanix.bet.history.ui

import android.content.Intent
import android.net.Uri
import app.account.nav.AccountNavigator
import app.bet2.ExternalLink
import app.ralbevo.launch.IllikoGameActivityFactory
import app.navigation2.WebViewNavigator
import history.TransactionHistoryActivityFactory.createTransactionHistoryActivity
import kotlinx.coroutines.flow.FlowCollector
import navigation2.startModule

/**
 * Keeps a strong reference to the activity it launches from; in the shown code it is created only
 * inside that activity's lifecycle scope.
 */
class NavigationEventCollector (private val activity: BetIllikoDetailsActivity) : FlowCollector<ExternalLink> {
    override suspend fun emit(value: ExternalLink) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ExternalLink) {
        when (event) {
            ExternalLink.Purse -> {
                activity.startModule(AccountNavigator.paymentIntent(activity))
            }
            is ExternalLink.Replay -> {
                activity.startModule(
                    IllikoGameActivityFactory.createActivity(activity, event.url),
                )
            }
            is ExternalLink.Contact -> {
                // Branch order matters: a link flagged both isLrgTV and isBilletJO opens the
                // dialer, and one flagged neither opens the uri in a web view.
                when {
                    event.isLrgTV -> {
                        // ACTION_DIAL only fills in the number in the dialer without placing a
                        // call; both raw intents go through startActivity rather than startModule.
                        Intent(Intent.ACTION_DIAL, Uri.parse(event.uri)).also(activity::startActivity)
                    }
                    event.isBilletJO -> {
                        Intent(Intent.ACTION_SENDTO, Uri.parse(event.uri)).also(activity::startActivity)
                    }
                    else -> {
                        activity.startModule(
                            WebViewNavigator.createUrlActivity(activity, event.uri),
                        )
                    }
                }
            }
            is ExternalLink.TransactionHistory -> {
                // The history screen is built only from the event's falconName, passed unchanged.
                activity.startModule(
                    createTransactionHistoryActivity(
                        activity,
                        event.falconName,
                    ),
                )
            }
        }
    }
}
