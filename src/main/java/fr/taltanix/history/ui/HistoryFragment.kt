/*
 * Renders the bet history screen: a view model, built by a factory from the fragment arguments and
 * the context's components, drives this fragment through the BetHistoryView callbacks. The
 * fragment turns each callback into list sections, visibility changes or navigation. List content
 * lives in a map sorted by HistorySection, so sections always appear in the enum's declared order,
 * whatever order they arrive in. Each put or remove rebuilds the whole item list and diffs it into
 * the item adapter. Clicks, pull-to-refresh and error retries go back to the view model's
 * navigator, while login and register actions come through an event flow. The binding is a
 * lateinit set in onCreateView, so any callback that touches it before the view is created throws.
 */
package fr.taltanix.history.ui

import app.account.nav.AccountNavigator
import history.adapters.HistoryListAdapter
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.contract.AppBarProvider
import ui.base.ViewModelFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import diff.FastAdapterDiffUtil
import app.history.BetHistoryView
import databinding.FragmentHistoryBinding
import app.divider.LinearDividerDecoration
import design.R
import di.coreComponent
import ui.diff.SimpleDiffCallback
import app.ui.binding.ErrorPresenter
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.apps.maitre.tiles.history.models.HistoryListModel
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.TextModel
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import app.ralbevo.launch.BingoGameActivityFactory
import app.ralbevo.launch.IllikoGameActivityFactory
import illiko.IllikoNavigator
import ui.grid.item.TextItem
import kotlinx.coroutines.launch
import app.markers.ViewItemMarker
import history.event.HistoryAction
import history.event.HistoryEvent
import model.HistorySection
import navigation2.startModule
import app.navigation.Origin
import j00.commonComponent
import app.bet.navigation.BetHistoryRoutingNavigator
import history.ui2.HistoryDisconnectedScreen
import history.ui2.HistoryDisconnectedTabletScreen
import theme.AppTheme
import bets.history.viewmodel.HistoryViewModel
import java.util.SortedMap

@ViewItemMarker
internal class HistoryFragment : ViewModelFragment(), BetHistoryView {

    /**
     * Holds the flat list of section items the list shows; it is only written through
     * FastAdapterDiffUtil.set in putSection and removeSection.
     */
    private val itemAdapter = ItemAdapter<IItem<*>>()

    /**
     * Stable ids let the list match each section's item across updates by identifier, which
     * putSection derives from the section.
     */
    private val adapter = FastAdapter.with(itemAdapter).apply { setHasStableIds(true) }

    /**
     * Enum keys compare by ordinal, so iteration follows the order HistorySection declares its
     * values. Each section holds at most one item, and a later put replaces the earlier one.
     */
    private val sections: SortedMap<HistorySection, IItem<*>> = sortedMapOf()

    private lateinit var binding: FragmentHistoryBinding

    /**
     * The screen has no injected members: its view model is built from the components below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The factory runs only when viewModel is first read, and requireContext inside it needs the
     * fragment to be attached at that moment.
     */
    private val viewModel: HistoryViewModel by viewModels(
        factoryProducer = {
            HistoryViewModel.provideFactory(
                owner = this,
                arguments = arguments,
                coreComponent = requireContext().coreComponent,
                commonComponent = requireContext().commonComponent,
            )
        },
    )

    /**
     * The lambda reads viewModel only when an error is handled, so building the presenter during
     * construction does not force the view model early.
     */
    private val errorPresenter = ErrorPresenter {
        viewModel.navigator.onError(it)
    }

    /**
     * Assigned anew in onCreateView, so reading it before the first view is created throws.
     */
    override lateinit var appBar: AppBarProvider.AppBar

    /**
     * These listeners are shared by both HistoryListAdapter instances, so the terminated and
     * in-progress sections forward to the same navigator methods.
     */
    private val selectionListener: (Any) -> Unit = {
        viewModel.navigator.onItemEvent(it)
    }

    private val moreButtonListener: () -> Unit = { viewModel.navigator.onMoreClicked() }
    private val retryListener: (ErrorModel) -> Unit = { viewModel.navigator.onError(it) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        appBar = AppBarProvider.AppBar()

        // Picks a layout from the current window width: compact widths get the phone screen, and
        // medium or expanded widths get the tablet screen. setConnected only toggles this
        // container's visibility.
        binding.historyDisconnectedContainer.setContent {
            AppTheme {
                val windowSize = rememberWindowSize()
                when (windowSize.width) {
                    WindowSizeClass.Compact -> {
                        HistoryDisconnectedScreen(viewModel, windowSize)
                    }
                    WindowSizeClass.Medium,
                    WindowSizeClass.Expanded,
                        -> {
                        HistoryDisconnectedTabletScreen(viewModel)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the detail, game, dialer or web screens
        // this fragment opens.
        viewModel.onEvent(HistoryEvent.PageShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view lifecycle and this fragment, as the BetHistoryView, to the view model it
        // calls back into.
        viewModel.bind(viewLifecycleOwner, this)
        // collect one-shot events while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            HistoryAction.Login ->
                                this@HistoryFragment.startAuthentication(
                                    Origin.HISTORY,
                                )
                            HistoryAction.Register -> {
                                this@HistoryFragment.startModule(AccountNavigator.registerIntent(requireContext()))
                            }
                        }
                    }
                }
            }
        }
        binding.historyList.addItemDecoration(
            LinearDividerDecoration(
                requireContext().resources.getDimensionPixelOffset(R.dimen.divider_offset),
            ),
        )
        // With no item animator, the diff updates from putSection and removeSection apply without
        // change animations.
        binding.historyList.itemAnimator = null
        binding.historyList.adapter = adapter

        binding.historySwipeRefresh.setOnRefreshListener {
            viewModel.navigator.onRefresh()
        }
    }

    override fun showHistoryList(model: HistoryListModel?) {
        // A null model makes both lets yield null, so run removes the section. Otherwise
        // putSection returns Unit, which is non-null, and run is skipped. This fills the
        // terminated-games section.
        model
            ?.let {
                HistoryListAdapter(
                    model = it,
                    historySelectionListener = selectionListener,
                    historyMoreButtonListener = moreButtonListener,
                    historyErrorRetryListener = retryListener,
                )
            }?.let { adapter ->
                putSection(HistorySection.TERMINATED_GAMES, adapter)
            }
            ?: run {
                removeSection(HistorySection.TERMINATED_GAMES)
            }
    }

    override fun hideLoading() {
        // Only scrolls the list back to its first item; it changes no loading indicator itself.
        binding.historyList.scrollToPosition(0)
    }

    override fun showMessage(model: TextModel?) {
        model
            ?.let { TextItem(it, null) }
            ?.let { textItem ->
                putSection(HistorySection.SECURITY_INFO, textItem)
            }
            ?: run {
                removeSection(HistorySection.SECURITY_INFO)
            }
    }

    override fun showContent() {
        // Clears the error layer, shows the list and stops any refresh spinner, in that order.
        binding.historyErrorLayer.showReady()

        binding.historySwipeRefresh.visibility = View.VISIBLE
        binding.historySwipeRefresh.isRefreshing = false
    }

    override fun showError(model: ErrorModel) {
        // Passes both the list container and the error layer, so the presenter can swap between
        // them.
        errorPresenter.show(model, binding.historySwipeRefresh, binding.historyErrorLayer)
    }

    override fun openUrl(url: String) {
        val context = requireContext()

        val intent = WebViewActivity.buildIntent(context, url)

        startActivity(intent)
    }

    override fun goToDetails(bet: KNSelsaRixProxy) {
        val context = requireContext()

        startModule(BetHistoryRoutingNavigator.buildActivity(context, bet))
    }

    override fun appendHistory(model: HistoryListModel?) {
        // Despite the name, this replaces the in-progress section's single item rather than adding
        // to it. A null model removes that section.
        model
            ?.let {
                HistoryListAdapter(
                    model = it,
                    historySelectionListener = selectionListener,
                    historyMoreButtonListener = moreButtonListener,
                    historyErrorRetryListener = retryListener,
                )
            }?.let { adapter ->
                putSection(HistorySection.PROGRESS_GAMES, adapter)
            }
            ?: run {
                removeSection(HistorySection.PROGRESS_GAMES)
            }
    }

    override fun callServiceClient(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * A started screen leaves any error state shown before it stopped.
     */
    override fun onStart2() {
        binding.historyErrorLayer.showReady()
    }

    /**
     * A stopped screen ends a pull-to-refresh still spinning.
     */
    override fun onStop2() {
        binding.historySwipeRefresh.isRefreshing = false
    }

    override fun goToIllikoGame(url: String) {
        startModule(IllikoGameActivityFactory.createActivity(requireContext(), url))
    }

    override fun goToBingoRoom(url: String) {
        startModule(BingoGameActivityFactory.createActivity(requireContext(), url))
    }

    override fun goToMoreTerminated() {
        // Passes a boolean extra under a fixed key, which the receiving activity must read under
        // the same string.
        startActivity(
            HistorySeeMoreActivity.newIntent(requireContext())
                .putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true),
        )
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // While disabled, pull gestures do not reach the refresh listener that calls onRefresh.
        binding.historySwipeRefresh.isEnabled = enabled
    }

    private fun removeSection(section: HistorySection) {
        // Removing a section that is absent still rebuilds and diffs the list, which then finds
        // nothing changed.
        sections.remove(section)
        val items = sections.values.toList()
        FastAdapterDiffUtil.set(
            itemAdapter,
            items,
            SimpleDiffCallback.defaultCallback(),
        )
    }

    private fun putSection(
        section: HistorySection,
        item: IItem<*>,
    ) {
        // The map insert and the identifier both happen before the diff, so the new list already
        // carries the id.
        sections[section] = item

        // one stable id per section
        item.identifier = section.ordinal.toLong()

        val items = sections.values.toList()
        FastAdapterDiffUtil.set(
            itemAdapter,
            items,
            SimpleDiffCallback.defaultCallback(),
        )
    }

    override fun setConnected(connected: Boolean) {
        // The disconnected overlay is visible only while not connected and is removed from layout
        // otherwise.
        binding.historyDisconnectedContainer.visibility = if (connected) View.GONE else View.VISIBLE
    }

    override fun openIlliko(betIlliko: BetIllikoParameters) {
        startModule(IllikoNavigator.buildIntent(requireContext(), betIlliko))
    }
}
