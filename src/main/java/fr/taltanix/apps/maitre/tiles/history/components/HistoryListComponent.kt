/*
 * Lays out a header, a title, a RecyclerView and a button vertically, and render switches them
 * between four HistoryListModel states: an error card, a horizontal row of games, placeholder
 * loaders, or a vertical list or tablet grid of games. One ItemAdapter behind one FastAdapter
 * holds the rows. Its content is replaced outright for errors and loaders, and diffed for game
 * lists. Clicks leave the view only through three nullable listener properties: game selection,
 * the more button and error retry. reset clears all three listeners and the rows.
 */
package fr.taltanix.apps.maitre.tiles.history.components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.history.models.HistoryListModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import app.tiles.binding.RecyclerLayoutBinding
import app.ext.isViewInTablet
import app.ext.setTextOrHide
import app.divider.GridDividerDecoration
import history.adapters.HistoryItemModelAdapter
import history.adapters.HistoryLoaderAdapter
import historytile.ViewTypeIds
import ui.grid.item.ErrorItem
import ui.diff.SimpleDiffCallback
import resources.R
import setup.ContextSetup

/**
 * Composant affichant une liste des parties jouées de l'utilisateur
 */
class HistoryListComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent adds the recycler, header, title and button to this layout.
     */
    private val binding = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val itemAdapter = ItemAdapter<IItem<*>>()
    private val fastAdapter = FastAdapter.with<IItem<*>>(itemAdapter)

    var onHistorySelectionListener: ((Parcelable) -> Unit)? = null
    /**
     * Rows get this fixed lambda instead of the listener itself, so a listener set or cleared
     * later still applies to rows that are already bound.
     */
    private val selectionCallback: (Parcelable) -> Unit = {
        onHistorySelectionListener?.invoke(it)
    }

    init {
        ContextSetup.prepare(context)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Only ErrorItem rows get a click hook. onBind hands FastAdapter the error holder's action
        // button as the click target, and other holders fall back to the default.
        fastAdapter.addEventHook(object : ClickEventHook<ErrorItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                if (viewHolder is ErrorItem.ErrorViewHolder) viewHolder.actionButton else super.onBind(
                    viewHolder
                )

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ErrorItem>,
                item: ErrorItem
            ) {
                // The retry listener receives the ErrorModel the row was built from, not the view
                // or its position.
                val error = item.model
                onHistoryErrorRetryButtonListener?.invoke(error)
            }

        })
        with(binding.recycler) {
            adapter = fastAdapter
            // The same pixel spacing is passed as both decoration arguments. The decoration is
            // added once here and kept for every state.
            val spacing = context.resources.getDimensionPixelOffset(R.dimen.history_items_spacing)
            val itemDecoration =
                GridDividerDecoration(spacing, spacing)
            addItemDecoration(itemDecoration)
        }
        // onMoreButtonClicked reads onHistoryMoreButtonListener when the click happens, so a
        // listener assigned after init is still called.
        binding.button.setOnClickListener { onMoreButtonClicked(this) }
    }

    private fun showError(model: HistoryListModel.Error) {
        with(binding) {
            headerComponent.setTitle(model.message)
            title.visibility = View.GONE
            button.visibility = View.GONE
            // The error state reuses the vertical list setup, then replaces every row with a
            // single error item without diffing.
            setupForGameList(recycler)
            itemAdapter.set(listOf(ErrorItem(model.error)))
        }
    }

    /**
     * Unlike the other states, this one keeps a subtitle, always uses a horizontal
     * LinearLayoutManager and leaves nested scrolling enabled.
     */
    private fun showHorizontalGames(model: HistoryListModel.HorizontalGames) {
        with(binding) {
            headerComponent.setTitle(model.title)
            headerComponent.setSubtitle(model.subtitle)
            title.visibility = View.GONE
            button.visibility = View.GONE
            with(recycler) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = true
                // This compares against the rows still shown, before the new ones are set below.
                // For example, going from 5 rows to 6 jumps back to the start, while an equal
                // count keeps the scroll position across updates.
                if (model.items.size != fastAdapter.itemCount) {
                    scrollToPosition(0)
                }
            }
        }
        val items = model.items.map { HistoryItemModelAdapter(it, selectionCallback) }
        // Diffing against the current rows lets matching rows keep their views. SimpleDiffCallback
        // decides which rows match.
        FastAdapterDiffUtil.set(itemAdapter, items, SimpleDiffCallback.create())
    }

    private fun showVerticalGames(model: HistoryListModel.VerticalGames) {
        with(binding) {
            headerComponent.setTitle(model.title)
            title.setTextOrHide(model.mention, View.GONE)
            button.setTextOrHide(model.button, View.GONE)
            setupForGameList(recycler)
        }
        val items = model.items.map { HistoryItemModelAdapter(it, selectionCallback) }
        FastAdapterDiffUtil.set(itemAdapter, items, SimpleDiffCallback.create())
    }

    private fun showLoading(model: HistoryListModel.VerticalLoading) {
        with(binding) {
            headerComponent.setTitle(model.title)
            title.visibility = View.GONE
            button.visibility = View.GONE
            setupForGameList(recycler)
            // Builds itemCount identical placeholders, so 3 gives three loaders and 0 leaves the
            // list empty. They replace the rows outright, not through a diff.
            itemAdapter.set((0 until model.itemCount).map { HistoryLoaderAdapter() })
        }
    }

    /**
     * On tablets this uses a two-column grid whose span lookup is given the same column count, and
     * elsewhere a single vertical column. Each call installs a fresh layout manager, replacing the
     * horizontal one showHorizontalGames may have left.
     */
    private fun setupForGameList(recycler: RecyclerView) {
        if (recycler.isViewInTablet()) {
            val layoutManager = GridLayoutManager(recycler.context, 2)
            layoutManager.spanSizeLookup = GameSpanSizeLookup(recycler, 2)
            recycler.layoutManager = layoutManager
        } else {
            recycler.layoutManager = LinearLayoutManager(recycler.context)
        }
        // Every vertical state turns nested scrolling off. Only showHorizontalGames turns it back
        // on.
        recycler.isNestedScrollingEnabled = false
    }

    /**
     * Leaves the header, title, button and layout manager as the last render set them.
     */
    fun reset() {
        onHistorySelectionListener = null
        onHistoryMoreButtonListener = null
        onHistoryErrorRetryButtonListener = null
        itemAdapter.clear()
    }

    /**
     * Each state sets its own layout manager and visibilities, so states can follow one another in
     * any order.
     */
    fun render(model: HistoryListModel) {
        when (model) {
            is HistoryListModel.Error -> showError(model)
            is HistoryListModel.HorizontalGames -> showHorizontalGames(model)
            is HistoryListModel.VerticalLoading -> showLoading(model)
            is HistoryListModel.VerticalGames -> showVerticalGames(model)
        }
    }

    var onHistoryMoreButtonListener: (() -> Unit)? = null
    /**
     * component is always this, so the with block only invokes whichever more listener is current.
     */
    private fun onMoreButtonClicked(component: HistoryListComponent) = with(component) {
        onHistoryMoreButtonListener?.invoke()
    }

    var onHistoryErrorRetryButtonListener: ((ErrorModel) -> Unit)? = null

    /**
     * Items whose view type is the history loader's fill the whole row, and every other item takes
     * one span. For example, with spanCount 2 a loader covers both columns while game items sit
     * two per row. A missing adapter gives a null view type, so the span is 1.
     */
    class GameSpanSizeLookup(
        private val recycler: RecyclerView,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val viewType = recycler.adapter?.getItemViewType(position)
            return if (viewType == ViewTypeIds.historyLoader) {
                spanCount
            } else {
                1
            }
        }
    }

}
