package fr.taltanix.talrarix.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.nav.AccountNavigator
import app.banner.LeftActionModel
import app.talrarix.compose.TalraRixSingletons
import app.header.titleHeader
import app.icons.IconResources
import app.iconset.BackIcon
import app.navigation2.BaseActivity
import app.theme2.FdjTheme
import app.viewmodel4.MapViewModelFactory
import talrarix.TalraRixProvider
import talrarix.viewmodel.TalraRixViewModel
import javax.inject.Inject
import navigation2.startModule

class TalraRixActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect helper reports it handled this launch, onCreate returns here, before
        // injection and before super.onCreate run.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as TalraRixProvider).callbacks.bindActivity(this)
        // Injection happens before super.onCreate and before setContent, so viewModelFactory is
        // set before anything can read viewModel.
        super.onCreate(savedInstanceState)
        setContent {
            FdjTheme {
                // The header shows no title until the flow first emits, because the initial value
                // is null.
                val title = viewModel.title.collectAsStateWithLifecycle(initialValue = null)
                titleHeader(painter = painterResource(IconResources.arrowBack),
                    title = title.value,
                    actions = LeftActionModel(
                        leftActionIcon = BackIcon.icon(),
                        leftActionColor = FdjTheme.textColors.primary
                    ),
                    leftAction = { onBackPressedDispatcher.onBackPressed() },
                    rightAction = {
                        startModule(
                            AccountNavigator.instance.paymentIntent(
                                this@TalraRixActivity
                            )
                        )
                    },
                    content = TalraRixSingletons.instance.content
                )
            }
        }
    }

    /**
     * This is created lazily on first read inside setContent. The factory lambda reads the
     * lateinit viewModelFactory, so reading it before injection throws.
     */
    private val viewModel: TalraRixViewModel by viewModels { viewModelFactory }
}
