/*
 * Vertical RecyclerView that shows GridItem entries through a FastAdapter and updates them by
 * diffing. Construction reads styleable flags once. Stable size picks the layout manager, mixed
 * divider and margin shape the drawn divider, and compact mode is stamped on every list later
 * passed to setGrids. setGrids diffs the new list against the current items with diffCallback, so
 * a replacement callback applies only to calls made after it is set.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import diff.DiffCallback
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.ui.base.view.StableSizeLinearLayoutManager
import ui.diff.SimpleDiffCallback
import ui.grid.item.GridItem
import uires.DimenIds
import uires.ExplanationIconIds
import uires.StyleableIds

class GridListComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

  /**
   * Holds the current items; setGrids changes them only through the diff.
   */
  private val gridItems = ItemAdapter<GridItem<*>>()
  private val adapter = FastAdapter.with(gridItems)
  /**
   * Fixed at construction; only setGrids reads it.
   */
  private val compactMode: Boolean

  var diffCallback: DiffCallback<GridItem<*>> = SimpleDiffCallback.defaultCallback()

  init {
    val theme = context.theme
    val styledAttributes = theme.obtainStyledAttributes(
      attrs,
      StyleableIds.GRID_LIST,
      defStyleAttr,
      0
    )
    val stableSize: Boolean
    val mixedDivider: Boolean
    val margin: Int
    try {
      stableSize = styledAttributes.getBoolean(StyleableIds.GRID_LIST_STABLE_SIZE, false)
      mixedDivider = styledAttributes.getBoolean(StyleableIds.GRID_LIST_MIXED_DIVIDER, false)
      margin = styledAttributes.getDimensionPixelOffset(StyleableIds.GRID_LIST_DIVIDER_MARGIN, 0)
      compactMode = styledAttributes.getBoolean(StyleableIds.GRID_LIST_COMPACT_MODE, false)
    } finally {
      styledAttributes.recycle()
    }
    // Three spacing decorations are added before the drawable divider; the middle-after and
    // extremities spacings share one dimension.
    val width = resources.getDimensionPixelOffset(DimenIds.dividerSizeBefore)
    addItemDecoration(LinearDividerDecoration(width, DividerPosition.MIDDLE_BEFORE))
    addItemDecoration(LinearDividerDecoration(resources.getDimensionPixelOffset(DimenIds.dividerSizeAfter), DividerPosition.MIDDLE_AFTER))
    addItemDecoration(LinearDividerDecoration(resources.getDimensionPixelOffset(DimenIds.dividerSizeAfter), DividerPosition.EXTREMITIES))
    // With mixedDivider the divider uses END_MIDDLE_AFTER instead of MIDDLE_AFTER; the attribute
    // margin applies in both cases.
    addItemDecoration(
      LinearDividerDecoration(
        AppCompatResources.getDrawable(context, ExplanationIconIds.divider),
        if (mixedDivider) DividerPosition.END_MIDDLE_AFTER else DividerPosition.MIDDLE_AFTER,
      ).apply {
        setMargin(margin)
      })
    layoutManager = if (stableSize) StableSizeLinearLayoutManager(context, VERTICAL, false) else LinearLayoutManager(context, VERTICAL, false)
    // Stable IDs let RecyclerView match item views across updates, which relies on each item
    // carrying a distinct identifier.
    adapter.setHasStableIds(true)
    setAdapter(adapter)

    isFocusable = false
  }

  fun addListener(listener: GridItem.GridItemBase<*>) {
    adapter.addEventHook(listener)
  }

  /**
   * Mutates the given items, setting matching to compactMode on each before the diff, so a list
   * the caller keeps is changed too. An empty list clears the items through the same diff.
   */
  fun setGrids(list: List<GridItem<*>>) {
    list.forEach {
      it.matching = compactMode
    }
    FastAdapterDiffUtil.set(gridItems, list, diffCallback, true)
  }
}
