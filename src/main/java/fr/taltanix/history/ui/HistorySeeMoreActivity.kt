/*
 * Shows a paged list of history items that the view model pushes back through the HistoryListView
 * callbacks. History rows and trailing loader or error rows live in two item adapters merged into
 * one list adapter. This lets pagination and errors change the tail without touching loaded
 * content. The scroll listener asks the view model for more pages while setHasMore keeps it
 * enabled, and showItems diffs each new list into the content adapter. The view model is bound
 * only after the list is fully configured in onCreate.
 */
package fr.taltanix.history.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.bet.navigation.BetHistoryRoutingNavigator
import adapter.AdapterItem
import core.MergedAdapter
import app.divider.GridDividerDecoration
import di.coreComponent
import diff.FastAdapterDiffUtil
import erroritems.ErrorItem
import app.ui.binding.ErrorPresenter
import app.ext.isTablet
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import dalderel.DaldeRelColorRes
import historybinding.ActivityHistorySeeMoreBinding
import history.adapters.HistoryItemModelAdapter
import history.adapters.HistoryLoaderAdapter
import historyres.HistoryStrings
import app.history.HistoryListView
import bets.history.viewmodel.SolviVexViewModel
import illiko.IllikoNavigator
import navigation2.startModule
import j00.commonComponent
import app.paging.EndlessScrollListener
import viewids.ViewIds

class HistorySeeMoreActivity : BaseActivity2(), HistoryListView {

    private lateinit var binding: ActivityHistorySeeMoreBinding
    /**
     * Built on first access by this factory lambda, which passes the activity, its intent extras
     * and both dependency components. The resulting view model is kept in the activity's view
     * model store across configuration changes.
     */
    private val viewModel by viewModels<SolviVexViewModel> {
        SolviVexViewModel.create(
            this,
            intent.extras,
            coreComponent(),
            commonComponent(this)
        )
    }

    private val contentAdapter = ItemAdapter<AdapterItem<*>>()
    private val loaderAdapter = ItemAdapter<AdapterItem<*>>()

    /**
     * Content items come first and loader or error items after them, so tail rows always sit below
     * the last history item.
     */
    private val adapter = MergedAdapter.fromItems(listOf(contentAdapter, loaderAdapter))

    /**
     * A retry from a presenter-shown error is forwarded with its error model to the view model.
     */
    private val errorPresenter = ErrorPresenter {
        viewModel.actions.retry(it)
    }

    /**
     * Tied to loaderAdapter. onLoadMore only requests the next page; whether more calls can happen
     * is switched by setHasMore.
     */
    private val paginationListener = object : EndlessScrollListener(loaderAdapter) {
        override fun onLoadMore(currentPage: Int) {
            viewModel.actions.loadMore()
        }
    }

    /**
     * This one callback is handed to every item adapter built in showItems, so a selection goes
     * straight to the view model.
     */
    private val itemStateCallback: (Parcelable) -> Unit = { viewModel.actions.onItemSelected(it) }

    override val headerLayout: HeaderLayout
        get() = binding.historySeeMoreHeaderContainer

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = ActivityHistorySeeMoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Returns before super.onCreate when redirecting, so no layout, list setup or view model
        // binding happens in that case.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        super.onCreate(savedInstanceState)
        setTitle(getString(HistoryStrings.seeMoreTitle))
        setupToolbar()

        binding.historySeeMoreRecyclerView.apply {

            // Tablets get a two-column grid, phones a single-column list.
            layoutManager = if (this@HistorySeeMoreActivity.isTablet()) {
                GridLayoutManager(this@HistorySeeMoreActivity, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Items of this view type take the whole row
                        override fun getSpanSize(position: Int): Int {
                            // This reads the RecyclerView's own nullable adapter. A fullWidthItem
                            // position returns 2 and spans both columns; any other type, or a
                            // missing adapter, returns 1.
                            return when (adapter?.getItemViewType(position)) {
                                ViewIds.fullWidthItem -> 2
                                else -> 1
                            }
                        }
                    }
                }
            } else {
                LinearLayoutManager(this@HistorySeeMoreActivity)
            }

            adapter = this@HistorySeeMoreActivity.adapter
            itemAnimator = DefaultItemAnimator()
            // The same pixel spacing is passed for both divider arguments.
            this@HistorySeeMoreActivity.resources.getDimensionPixelOffset(DaldeRelColorRes.itemSpacing)
                .let { addItemDecoration(GridDividerDecoration(it, it)) }
            addOnScrollListener(paginationListener)
        }

        // Reapplies state written by onSaveInstanceState; savedInstanceState is null on a fresh
        // start.
        adapter.withSavedInstanceState(savedInstanceState)
        // Bound last so every view callback can rely on binding and the configured RecyclerView.
        viewModel.bind(this, this)
    }

    override fun setHasMore(hasMore: Boolean) {
        if (hasMore) {
            // Re-enabling replaces whatever the tail held, including an inline error row from
            // showError, with two loader rows.
            paginationListener.enable(); loaderAdapter.set(listOf(HistoryLoaderAdapter(), HistoryLoaderAdapter()))
        } else {
            // With no more pages, the listener stops and the tail is emptied.
            paginationListener.disable(); loaderAdapter.clear()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter.saveInstanceState(outState)
    }

    override fun showItems(models: List<HistoryItemModel>) {
        val adapters = models.map { HistoryItemModelAdapter(it, itemStateCallback) }
        val recyclerView = binding.historySeeMoreRecyclerView
        // Keep the list's view state across the diffed update
        val hierarchyState = SparseArray<Parcelable>()
        recyclerView.saveHierarchyState(hierarchyState)
        // Dispatches only the computed differences between the old and new item lists to
        // contentAdapter.
        FastAdapterDiffUtil.set(contentAdapter, adapters)
        recyclerView.restoreHierarchyState(hierarchyState)
    }

    override fun showEmpty() {
        // An empty history closes the screen instead of showing an empty state.
        finish()
    }

    override fun showError(model: ErrorModel) {

        val recyclerView = binding.historySeeMoreRecyclerView
        val oopsViewHolder = binding.historySeeMoreOops

        // With no content yet, the error takes the whole screen and the loader rows are removed.
        // Otherwise the full-screen error view is reset and the error is shown without hiding
        // loaded items.
        if (contentAdapter.adapterItemCount == 0) {
            loaderAdapter.clear()
            errorPresenter.show(model, recyclerView, oopsViewHolder)
        } else {
            oopsViewHolder.showReady()

            when (model) {
                is ErrorModel.High -> {
                    // A high error replaces the loader rows with one error row whose click retries
                    // with this model. The tail is overwritten again by setHasMore or onStop2.
                    ErrorItem().apply {
                        setOnClick { viewModel.actions.retry(model) }
                        loaderAdapter.set(listOf(this))
                    }
                }
                is ErrorModel.Transient.Medium -> {
                    errorPresenter.showMediumError(model, recyclerView.context)
                }
                is ErrorModel.Transient.Low -> {
                    errorPresenter.showLowError(model, recyclerView)
                }
            }
        }
    }


    override fun goToDetails(bet: KNSelsaRixProxy) {
        startModule(BetHistoryRoutingNavigator.buildActivity(this, bet))
    }

    override fun openIlliko(betIlliko: BetIllikoParameters) {
        startModule(IllikoNavigator.buildIntent(this, betIlliko))
    }

    override fun onStart2() {
        // Each start resets the full-screen error view.
        binding.historySeeMoreOops.showReady()
    }

    override fun onStop2() {
        // Stopping resets the tail to the two loader rows, dropping any inline error row, and
        // resets the full-screen error view.
        loaderAdapter.set(listOf(HistoryLoaderAdapter(), HistoryLoaderAdapter()))
        binding.historySeeMoreOops.showReady()
    }

    override fun getLogTag(): String = "HistorySeeMoreActivity"

    companion object {

        /**
         * The intent carries no extras, so intent.extras handed to the view model factory is null.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, HistorySeeMoreActivity::class.java)
        }
    }
}
