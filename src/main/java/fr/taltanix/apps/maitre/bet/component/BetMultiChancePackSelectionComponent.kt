/*
 * Lists pack parts vertically, and each card is wider than the one before it, from 140dp up to
 * 260dp. Widths are converted to pixels once, at construction. bindPacks gives every item its
 * width, its index as id, and a click handler that forwards to onPackClickListener.
 */
package fr.taltanix.apps.maitre.bet.component

import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bets.items.PackItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import app.divider.GridDividerDecoration
import listing.CompositeAdapter
import res.DimenIds
import app.pack.model.PackPartModel

class BetMultiChancePackSelectionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ItemAdapter<PackItem>()
    private val adapter: CompositeAdapter<PackItem> = CompositeAdapter.of(items)
    var onPackClickListener: ((Any) -> Unit)? = null

    private val packClickHandler: (Any) -> Unit = { item ->
        onPackClickListener?.invoke(item)
    }

    /**
     * Both widths are converted from dp to pixels using the display metrics and truncated to Int.
     */
    private val smallWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, resources.displayMetrics)
            .toInt()
    private val largeWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260f, resources.displayMetrics)
            .toInt()
    private val widthRange = largeWidth - smallWidth

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            GridDividerDecoration(
                verticalSpacing = resources.getDimensionPixelOffset(DimenIds.packListSpacing)
            )
        )
        adapter.setHasStableIds(true)
        setAdapter(adapter)
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun bindPacks(packs: List<PackPartModel>) {
        // Each pack gets a width that grows with its index, from small to large
        val cardWidth = if (packs.size <= 1) 0 else widthRange / (packs.size - 1)
        val adapterItems = packs.mapIndexed { index, item ->
            PackItem(item, packClickHandler, smallWidth + cardWidth * index, index.toLong())
        }
        // Because ids are indices, the diff matches items by position.
        FastAdapterDiffUtil.set(items, adapterItems, detectMoves = true)
    }
}
