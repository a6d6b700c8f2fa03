/*
 * Shows a list of HelpLayerModel explanations in a draggable bottom sheet, and the toolbar's
 * navigation button dismisses it. newInstance stores the models in the arguments. onAttach injects
 * and attaches the presenter, and onViewCreated sets up the RecyclerView and then passes the
 * models to presenter.init. setTitle and setItems write into the inflated views. A scroll listener
 * fades the title in once the first row scrolls away and fades it out when that row comes back.
 */
package io

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dimens.DimenIds
import di.BetComponentProvider
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import help.HelpLayerContent
import help.HelpLayerView
import javax.inject.Inject
import theme.R
import ui.base.DraggableBottomSheetFragment
import ui.binding2.ExplanationBinding

class ExplanationDialog : DraggableBottomSheetFragment(), HelpLayerContent {

    /**
     * Set in onCreateView; calling setTitle or setItems before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExplanationBinding

    /**
     * The RecyclerView uses adapter, which wraps listItems, so setItems only has to replace the
     * contents of listItems.
     */
    private val listItems = ItemAdapter<IItem<*>>()
    private val adapter = FastAdapter.with(listItems)

    /**
     * Read on first access in onViewCreated, from the list newInstance stored; a dialog created
     * without it throws IllegalArgumentException there.
     */
    private val viewModels: ArrayList<HelpLayerModel> by lazy {
        arguments?.getParcelableArrayList("EXPLANATION_VIEW_MODEL")
            ?: throw IllegalArgumentException(
                "ExplanationViewModel must not be null"
            )
    }

    @Inject
    lateinit var presenter: HelpLayerView

    override fun getTheme() = R.style.ExplanationDialogTheme

    override fun setTitle(title: String?) {
        binding.explanationTitle.text = title
    }

    override fun setItems(items: List<IItem<*>>) {
        listItems.set(items)
    }

    /**
     * The list and the placeholder are kept opposite, with one VISIBLE and the other GONE, and
     * onStop2 reverses the pair.
     */
    override fun onStart2() {
        with(binding) {
            recyclerView.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }
    }

    override fun onStop2() {
        with(binding) {
            recyclerView.visibility = View.GONE
            placeholder.visibility = View.VISIBLE
        }
    }

    /**
     * The application context must implement BetComponentProvider, or the cast throws.
     * Injection must come before attachView, because presenter is a lateinit set by inject.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireContext().applicationContext as BetComponentProvider)
            .betComponent()
            .injectExplanationDialog(this)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ExplanationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * scrollListener belongs to the fragment and outlives the view, so it is removed from the old
     * RecyclerView here and added to the new one if the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.forceMatchParentHeight = true

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        with(binding.recyclerView) {
            addItemDecoration(
                LinearDividerDecoration(
                    this@ExplanationDialog.resources.getDimensionPixelOffset(DimenIds.dividerSpacing),
                    DividerPosition.END
                )
            )
            layoutManager = linearLayoutManager
            adapter = this@ExplanationDialog.adapter
            addOnScrollListener(scrollListener)
        }
        // Sets the title to match the starting position; before any row is laid out the first
        // visible position is -1, so the title starts hidden.
        binding.explanationTitle.visibility = if (scrollListener.isTopItemHidden(linearLayoutManager)) View.VISIBLE else View.GONE

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // Called last, after the views the presenter can update through setTitle and setItems are
        // ready.
        presenter.init(viewModels)
    }

    private fun onNavigationClick(ignored: View) {
        dismiss()
    }

    /**
     * The visibility check makes repeated scroll events a no-op once the title is already hidden,
     * so the fade runs only once per change.
     */
    private fun hideTitle() {
        binding.explanationTitle.apply {
            if (visibility != View.GONE) {
                visibility = View.GONE
                startAnimation(fadeOutAnimation)
            }
        }
    }

    private fun showTitle() {
        binding.explanationTitle.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                startAnimation(fadeInAnimation)
            }
        }
    }

    private val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 100
    }
    private val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 100
    }

    /**
     * On each scroll, the title is shown when the first visible row is past position 0 and hidden
     * otherwise. For example, position 3 shows it, and position 0 or -1 (no rows) hides it. A
     * layout manager that is not a LinearLayoutManager always hides it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager && isTopItemHidden(layoutManager)) {
                showTitle()
            } else {
                hideTitle()
            }
        }

        fun isTopItemHidden(layoutManager: LinearLayoutManager) = layoutManager.findFirstVisibleItemPosition() > 0
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
     * It is stored under the same key that viewModels reads.
     */
    companion object Factory {
        internal fun newInstance(explanations: List<HelpLayerModel>): ExplanationDialog =
            ExplanationDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "EXPLANATION_VIEW_MODEL",
                        ArrayList(explanations)
                    )
                }
            }
    }
}
