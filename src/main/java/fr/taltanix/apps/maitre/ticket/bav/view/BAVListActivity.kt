/*
 * Shows a list screen inside a bottom-sheet scaffold whose sheet holds the view model's help
 * pages. onCreate may stop early on a redirect; otherwise it injects the factory, starts the view
 * model loading and sets the Compose content. The help button and the sheet's back action both
 * toggle the sheet from a composition-bound coroutine scope, and view tracking goes through
 * viewModel.traceView.
 */
package fr.taltanix.apps.maitre.ticket.bav.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import bottomsheet.rememberModalBottomSheetState
import bottomsheet.toggle
import component.BottomSheetScaffold
import designsystem.R
import app.viewmodel4.MapViewModelFactory
import di.TicketComponentProvider
import app.drawresult.HelpLayerComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation2.BaseActivity
import bav.list.view.BAVListScreen
import theme.AppTheme
import viewmodel.BAVListViewModel

class BAVListActivity: BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Created lazily on first access, which is the load call in onCreate, after the factory has
     * been injected.
     */
    private val viewModel: BAVListViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, nothing below runs: no injection, loading or content.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        (applicationContext as TicketComponentProvider).ticketComponent().injectBavListActivity(this)
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)

        this.overridePendingTransition(R.anim.transition_slide_down_enter, R.anim.transition_slide_down_exit)
        viewModel.load()

        this.setContent {
            AppTheme {
                // Shared by the scaffold and the sheet's back action so both report the same view.
                val onTrackerSend = viewModel::traceView
                val modalSheetState = rememberModalBottomSheetState()
                val scope = rememberCoroutineScope()
                BottomSheetScaffold(
                    sheetState = modalSheetState,
                    onHelpClick = {
                        scope.launch { modalSheetState.bottomSheetState.toggle() }
                    },
                    onTrackerSend = onTrackerSend,
                    sheetContent = {
                        HelpLayerComponent(
                            helpLayers = viewModel.pages,
                            onBackClicked = {
                                // Track the view before the sheet state changes
                                onTrackerSend()
                                scope.launch { modalSheetState.bottomSheetState.toggle() }
                            }
                        )
                    },
                ) {
                    BAVListScreen(
                        modalSheetState = modalSheetState,
                        viewModel = viewModel,
                        onClose = { onBackPressedDispatcher.onBackPressed() },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        viewModel.traceView()
    }
}
