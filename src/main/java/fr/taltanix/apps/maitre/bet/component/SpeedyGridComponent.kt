package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil as ItemListDiff
import dimens.DimenIds
import app.divider.GridDividerDecoration
import app.ext.isViewInTablet
import app.bets.items.SpeedyNumberItem
import com.mikepenz.fastadapter.adapters.ItemAdapter as ItemListAdapter
import app.pack.model.FlashBallModel
import fastadapter.ItemListAdapter as RecyclerItemsAdapter

/**
 * Grid that is used in the speedy games dialogs that represents a table of numbers displayed
 * in 10 columns on tablets and 5 columns otherwise. Tapping on a grid item notifies
 * [onGridItemClickListener].
 */
class SpeedyGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ItemListAdapter<SpeedyNumberItem>()
    /**
     * Stable ids need a unique id per item, and the position index gives that.
     */
    private val gridAdapter = RecyclerItemsAdapter.from(items).apply { setHasStableIds(true) }
    private val itemClickListener: (Any) -> Unit = { onGridItemClickListener?.invoke(it) }

    // Grid listener provided to notify grid item taps.
    var onGridItemClickListener: ((Any) -> Unit)? = null

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        // Nested scrolling and overscroll are off, so a scrolling parent handles the gesture and
        // no glow shows at the edges.
        isNestedScrollingEnabled = false

        addItemDecoration(GridDividerDecoration(resources.getDimensionPixelOffset(DimenIds.DIVIDER)))
        // The column count is fixed at construction. For example, 50 numbers fill 5 rows on a
        // tablet and 10 rows otherwise.
        layoutManager =
            GridLayoutManager(
                context,
                if (isViewInTablet()) TABLET_COLUMNS else MOBILE_COLUMNS,
                GridLayoutManager.VERTICAL,
                false
            )
        adapter = gridAdapter
    }

    // Displays the grid numbers items into the view.
    fun setItems(list: List<FlashBallModel>) {
        // Ids are positions, so a list of the same size updates each cell in place.
        ItemListDiff.set(
            items,
            list.mapIndexed { index, item ->
                SpeedyNumberItem(
                    viewModel = item,
                    onGridClickListener = itemClickListener,
                    id = index.toLong()
                )
            },
            true
        )
    }

    companion object {

        private const val MOBILE_COLUMNS = 5
        private const val TABLET_COLUMNS = 10
    }
}
