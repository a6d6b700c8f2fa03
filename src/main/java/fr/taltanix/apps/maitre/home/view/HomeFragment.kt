/*
 * Hosts the Compose home screen and turns view-model output into navigation: activities, a web
 * view, a promotion detail screen or slice redirections. The games home view model feeds the
 * screen, while the promotion detail view model is first set up with an InitPromotion action and
 * then shown. Both view models come from the factory injected in onAttach, so neither may be read
 * before that call. The collectors started in onViewCreated are tied to the view lifecycle and
 * stop and restart with it. onResume sends DisplayScreen and onPause cancels the view model's
 * update job.
 */
package fr.taltanix.apps.maitre.home.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.nav.AccountNavigator
import app.colors.AppBarColors
import app.deeplink.DeeplinkIntentFactory
import app.di3.GamesHomeViewModel
import app.home.HomeAction
import app.home.PromotionAction
import app.home.screen.HomeScreen
import app.markers.ViewItemMarker
import app.navigation2.WebViewNavigator
import promotion.detail.missions.PromotionDetailScreen
import promotion.detail.viewmodel.PromotionDetailViewModel
import app.theme2.FdjTheme
import app.viewmodel4.MapViewModelFactory
import com.batch.android.Batch
import com.batch.android.BatchMessage
import di.HomeComponentProvider
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import app.slices.RedirectionNavigatorFactory
import app.slices.RedirectionNavigator as SlicesRedirectionDelegate
import app.banner.TextUIModel
import home.action.BottomSheetRedirection
import home.action.PromotionAction as PromotionDetailAction
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import navigation2.startModule
import ui.base.ViewModelFragment

@ViewItemMarker
class HomeFragment : ViewModelFragment() {

    /**
     * Set by the home component in onAttach; the viewModels delegates below read it lazily on
     * first access.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val gamesHomeViewModel: GamesHomeViewModel by viewModels { viewModelFactory }
    private val promotionDetailViewModel: PromotionDetailViewModel by viewModels { viewModelFactory }
    private val slicesRedirectionDelegate: SlicesRedirectionDelegate by RedirectionNavigatorFactory.provide()

    override fun onAttach(context: Context) {
        // The application must implement HomeComponentProvider, or this cast throws
        // ClassCastException while the fragment attaches.
        super.onAttach(context)
        (requireContext().applicationContext as HomeComponentProvider).homeComponent().injectHomeFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FdjTheme {
                    // The third argument receives the screen's scroll alpha and hands it to
                    // setAppBarAlpha, which decides whether the header actually uses it.
                    HomeScreen(
                        gamesHomeViewModel,
                        slicesRedirectionDelegate::toRedirection,
                        { setAppBarAlpha(it) }
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the DisplayScreen event in onResume, so the update job is cancelled whenever
        // the fragment leaves the foreground.
        gamesHomeViewModel.cancelUpdateJob()
    }

    override fun onResume() {
        super.onResume()
        gamesHomeViewModel.onEvent(HomeAction.DisplayScreen)

        // Show a pending Batch in-app message, if any, then mute in-app messages again
        Batch.Messaging.setDoNotDisturbEnabled(false)
        val message: BatchMessage? = Batch.Messaging.popPendingMessage()
        if (message != null) {
            Batch.Messaging.show(requireContext(), message)
        }
        // With do-not-disturb on again, Batch holds incoming in-app messages as pending, and the
        // next onResume shows them here.
        Batch.Messaging.setDoNotDisturbEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The child collectors are cancelled when the view drops below STARTED and relaunched
            // when it starts again; collectLatest also cancels handling of an event once a newer
            // one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    gamesHomeViewModel.uiEventFlow
                        .collectLatest { event ->
                            when (event) {
                                is PromotionAction.OpenWebView -> openWebView(event.url)
                                PromotionAction.UploadCodeConf -> openCodeConfirmation()
                                PromotionAction.UploadDocumentAdd -> openUploadDocumentAdd()
                                PromotionAction.UploadDocumentId -> openUploadDocumentId()
                                is PromotionAction.OpenPromotionDetails -> {
                                    // The detail view model gets the id and title before
                                    // showPromotionDetails passes it to the screen, so the sheet
                                    // opens on an initialised promotion.
                                    promotionDetailViewModel.onEvent(
                                        PromotionDetailAction.InitPromotion(
                                            event.promotionId,
                                            event.promotionTitle
                                        )
                                    )
                                    showPromotionDetails(event.promotionTitle)
                                }
                            }
                        }
                }
                launch {
                    // Redirection actions from the home view model go straight to the slices
                    // delegate, which is the same delegate whose toRedirection the screen calls.
                    gamesHomeViewModel.events.collectLatest { action ->
                        slicesRedirectionDelegate.handleRedirection(action)
                    }
                }
            }
        }

        (requireActivity() as? HomeActivity)?.headerLayout?.setAppBarBackground(BannerModel.Color(AppBarColors.BACKGROUND))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every resume, and distinctUntilChanged lets the first value
            // of each new collection through. So Refresh fires once on each resume and again on
            // each later change of hasBeenRegistered while resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    gamesHomeViewModel.hasBeenRegistered.distinctUntilChanged().collect {
                        gamesHomeViewModel.onEvent(HomeAction.Refresh)
                    }
                }
            }
        }

        observeBottomSheetRedirectionEvents()
        // The collectors above are launched but only start collecting once the view reaches
        // STARTED, which happens after this call.
        gamesHomeViewModel.initHome()
    }

    private fun observeBottomSheetRedirectionEvents() {
        // This runs on the view lifecycle, like the collectors in onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each redirection that the promotion detail screen emits is routed to
                    // startRedirection; redirection types other than Browser and
                    // DeeplinkRedirection fall through as Unit.
                    promotionDetailViewModel.events
                        .collectLatest { redirection -> startRedirection(redirection) }
                }
            }
        }
    }

    /**
     * Browser and DeeplinkRedirection redirections each start an activity.
     */
    private fun startRedirection(redirection: BottomSheetRedirection) = when (redirection) {
        is BottomSheetRedirection.Browser ->
            startActivity(buildUrlIntent(redirection.url).putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true))
        is BottomSheetRedirection.DeeplinkRedirection ->
            startActivity(buildDeeplinkIntent(redirection.uri).putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true))
        else -> Unit
    }

    /**
     * The string is parsed with Uri.parse and the factory's result is turned into a plain Intent,
     * so the caller can add extras before starting it.
     */
    private fun buildDeeplinkIntent(uri: String) =
        DeeplinkIntentFactory.createDeeplinkIntent(requireActivity(), Uri.parse(uri)).toIntent()

    private fun buildUrlIntent(url: String) =
        WebViewNavigator.createUrlActivity(requireActivity(), url).toIntent()


    private fun openCodeConfirmation() {
        startWithCrossButton(AccountNavigator.codeConfirmationIntent(requireActivity()).toIntent())
    }

    private fun openUploadDocumentAdd() {
        startWithCrossButton(AccountNavigator.uploadDocumentAddIntent(requireActivity()).toIntent())
    }

    private fun openUploadDocumentId() {
        startWithCrossButton(AccountNavigator.uploadDocumentIdIntent(requireActivity()).toIntent())
    }

    /**
     * Adds the same boolean extra that startRedirection sets, so all three account screens get the
     * cross-button flag.
     */
    private fun startWithCrossButton(intent: Intent) {
        startActivity(intent.putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true))
    }

    private fun openWebView(url: String) {
        // Unlike buildUrlIntent, this route goes through startModule and sets no cross-button
        // extra.
        startModule(WebViewNavigator.createUrlActivity(requireActivity(), url))
    }

    private fun showPromotionDetails(title: TextUIModel) {
        PromotionDetailScreen.show(requireActivity(), title, promotionDetailViewModel)
    }

    private fun setAppBarAlpha(alpha: Float) {
        // Outside a HomeActivity the alpha is ignored.
        val activity = requireActivity() as? HomeActivity ?: return

        // Without the big slice, the standard header is applied whatever the alpha. With it, an
        // alpha of 0.4 reaches applyScrollAlpha unchanged.
        if (!gamesHomeViewModel.bigSlice) {
            activity.applyStandardHeader()
            return
        }

        activity.applyScrollAlpha(alpha)
    }
}
