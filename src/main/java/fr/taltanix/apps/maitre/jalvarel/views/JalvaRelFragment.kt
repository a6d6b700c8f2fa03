/*
 * Shows a bet history list driven by BetsJalvaRelHistoryViewModel. onCreate injects the view model
 * factory, builds the adapter, and observes two LiveData streams. The state stream toggles the
 * loading spinner and submits list data. The navigation stream opens the bet history screen for a
 * chosen bet. onCreateView binds the list with the adapter and a spacing decoration. onResume
 * reports a screen view each time. ItemSpacingDecoration spaces title rows more widely than game
 * rows.
 */
package fr.taltanix.apps.maitre.jalvarel.views

import jalvarel.jalvaRelComponent
import ui.jalvarel.JalvaRelAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.ViewModelFragment
import solvivex.BetsJalvaRelHistoryViewModel
import bindings.LoadingListBinding
import app.game.ui.DataState
import designsystem.GameSheetColorRes
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.apps.maitre.models.ConsumableEvent
import javax.inject.Inject
import navigation2.startModule
import app.core.di.HistoryItem
import app.bet.navigation.BetHistoryNavigator
import app.viewmodel4.MapViewModelFactory

class JalvaRelFragment : ViewModelFragment() {

    private lateinit var binding: LoadingListBinding
    private lateinit var jalvaRelAdapter: JalvaRelAdapter

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Built lazily with viewModelFactory on first access, so it must not be read before injection
     * in onCreate.
     */
    val viewModel: BetsJalvaRelHistoryViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = LoadingListBinding.inflate(inflater, container, false)
        val recyclerView = binding.recyclerView
        // jalvaRelAdapter is assigned in onCreate, which runs before onCreateView, so the lateinit
        // field is already set here.
        setupRecyclerView(recyclerView)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the adapter lambda and observers below read viewModel,
        // whose delegate needs viewModelFactory.
        context?.let {
            it.jalvaRelComponent
                .injectFragment(this)
        }
        super.onCreate(savedInstanceState)
        // Item actions from the adapter go straight to the view model.
        jalvaRelAdapter = JalvaRelAdapter(requireContext()) { action -> viewModel.handleAction(action) }
        // Loading shows the spinner, and success hides it and submits the list. An error hides the
        // spinner too; null leaves the screen unchanged.
        viewModel.getState().observe(this) { state: DataState<List<HistoryItem>>? ->
            when (state) {
                DataState.LoadingState -> binding.loadingComponent.visibility = View.VISIBLE

                is DataState.SuccessState<List<HistoryItem>> -> {
                    binding.loadingComponent.visibility = View.GONE
                    jalvaRelAdapter.submitList(state.data)
                }

                is DataState.ErrorState -> binding.loadingComponent.visibility = View.GONE
                null -> {}
            }
        }
        // A null event does nothing, and the screen opens only when consume() returns true for the
        // event.
        viewModel.getNavigationEvents().observe(this) { event: ConsumableEvent<KNSelsaRixProxy>? ->
            event?.let {
                if (it.consume()) {
                    val betProxy = it.payload
                    startModule(
                        BetHistoryNavigator.buildActivity(
                            requireContext(),
                            betProxy
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, including on return from the bet history screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = jalvaRelAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(ItemSpacingDecoration(recyclerView))
    }

    internal class ItemSpacingDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {

        /**
         * getDimension gives pixels as a float and toInt truncates, so 12.75 becomes 12.
         */
        private val smallSpacing: Int =
            view.resources.getDimension(GameSheetColorRes.smallSpacing).toInt()
        private val largeSpacing: Int =
            view.resources.getDimension(GameSheetColorRes.largeSpacing).toInt()


        /**
         * Offsets add up between neighbours. Two titles in a row are 2 × largeSpacing apart, and a
         * title followed by a game is largeSpacing + smallSpacing apart. Other holder types keep
         * the zero offsets RecyclerView passes in.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when (parent.getChildViewHolder(view)) {
                is JalvaRelAdapter.BaseViewHolder.TitleViewHolder -> {
                    outRect.bottom = largeSpacing
                    outRect.top = largeSpacing
                }
                is JalvaRelAdapter.BaseViewHolder.GameViewHolder -> {
                    outRect.bottom = smallSpacing
                    outRect.top = smallSpacing
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets all its data from the view model.
         */
        fun newInstance(): JalvaRelFragment = JalvaRelFragment()
    }
}
