/*
 * Shows a compose screen with a title header, whose subtitle is the purse amount from
 * PurseViewModel, wrapped around shared content from TalraRixSingletons. onCreate can exit early
 * through redirectToCatalogIfNeeded. Otherwise it binds the activity to the application's
 * callbacks, runs the base setup and sets the content.
 */
package fr.taltanix.talrarix.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.nav.AccountNavigator
import app.banner.LeftActionModel
import app.talrarix.compose.TalraRixSingletons
import app.header.titleHeader
import app.R
import app.icons.DesignIcons
import app.navigation2.BaseActivity
import app.theme2.FdjTheme
import app.viewmodel4.MapViewModelFactory
import talrarix.TalraRixProvider
import bets.history.viewmodel.PurseViewModel
import theme.AppTheme
import javax.inject.Inject
import navigation2.startModule

class TalraRixActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops before binding the activity or calling
        // super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as TalraRixProvider).callbacks.bindActivity(this)
        super.onCreate(savedInstanceState)
        setContent {
            FdjTheme {
                // The header shows no purse button until the flow first emits, because the
                // initial value is null.
                val title = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)
                titleHeader(
                    title = stringResource(R.string.catalog_tab),
                    subtitle = title.value,
                    leftActionModel = LeftActionModel(
                        leftActionIcon = DesignIcons.back,
                        leftActionColor = AppTheme.textColors.primary
                    ),
                    onBackClick = { onBackPressedDispatcher.onBackPressed() },
                    onPurseClick = {
                        startModule(
                            AccountNavigator.paymentIntent(
                                this@TalraRixActivity
                            )
                        )
                    },
                    content = TalraRixSingletons.content
                )
            }
        }
    }

    /**
     * The view model is created lazily on its first read, which happens in the composition set up
     * in onCreate, so the injected factory must be set by then.
     */
    private val viewModel: PurseViewModel by viewModels { viewModelFactory }
}
