/*
 * Hosts a Compose screen whose header shows a title string and the purse amount collected from the
 * view model. The header's back action finishes the activity, and its other action opens the
 * payment screen. Dependencies come from the wallet component, which is injected in onCreate
 * before the view model is built from the injected factory.
 */
package fr.taltanix.history.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.nav.AccountNavigator
import app.navigation2.BaseActivity
import app.banner.LeftActionModel
import app.header.titleHeader
import ip.WalletComponentProvider
import historyres.HistoryStrings
import history.ui2.ComposableSingletons
import bets.history.viewmodel.PurseViewModel
import app.icons.DesignIcons
import javax.inject.Inject
import theme.AppTheme
import app.viewmodel4.MapViewModelFactory

class MyHistoryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * The factory is read only when viewModel is first accessed, which happens inside setContent
     * after injection. Any earlier access would fail on the unset lateinit field.
     */
    private val viewModel: PurseViewModel by viewModels { viewModelFactory }

    @Composable
    fun ScreenContainer(viewModel: PurseViewModel) {
        // The cast holds because this composable is set as content of this activity.
        val activity = LocalContext.current as Activity
        // The amount is null until the flow emits, and collection pauses while the lifecycle is
        // below started.
        val title = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
        titleHeader(
            stringResource(id = HistoryStrings.myHistoryTitle),
            title,
            LeftActionModel(DesignIcons.back, AppTheme.textColors.primary),
            { activity.finish() },
            {
                activity.startActivity(AccountNavigator.paymentIntent(activity).toIntent())
            }
        ) {
            ComposableSingletons.composable(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Returning here skips injection, super.onCreate and setContent.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }

        (applicationContext as WalletComponentProvider)
            .getWalletComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ScreenContainer(viewModel)
            }
        }
    }
}
