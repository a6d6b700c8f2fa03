/*
 * A vertical, non-scrolling RecyclerView that shows a help item and then a text header whose child
 * items are one grid per entry of a RejectedGridModel. The init block sets up a FastAdapter that
 * allows only one expanded item and adds five LinearDividerDecoration instances. Each decoration
 * is gated by a DividerFilter from the companion object, which picks the holders and positions
 * that get a spacing gap or a drawn divider. bindModel rebuilds the whole item list each time it
 * is called. Help clicks pass through a fixed handler to onHelpClickListener.
 */
package fr.taltanix.apps.maitre.common.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import dimens.GameSheetColorRes
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.common.model.RejectedGridModel
import fr.taltanix.apps.maitre.ui.base.view.StableSizeLinearLayoutManager
import app.sheet.ui.ExpandableItem
import app.sheet.ui.GridItem
import app.sheet.ui.HelpItem2
import app.sheet.ui.TextHeaderItem
import ui.UiResources
import java.util.concurrent.atomic.AtomicLong

class RejectedGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    var onHelpClickListener: ((Any) -> Unit)? = null
    /**
     * The listener is read each time a click happens, not when the item is built, so setting
     * onHelpClickListener after bindModel still takes effect.
     */
    private val helpClickHandler : ((Any) -> Unit) = {
        onHelpClickListener?.invoke(it)
    }

    private val itemAdapter = FastItemAdapter<IItem<*>>()

    init {
        // Expanding one expandable item collapses any other open one.
        itemAdapter.getExpandableExtension().isOnlyOneExpandedItem = true
        setBackgroundResource(UiResources.backgroundRes)
        layoutManager = StableSizeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        isNestedScrollingEnabled = false
        setHasFixedSize(true)
        adapter = itemAdapter
        overScrollMode = OVER_SCROLL_NEVER
        val flatSpacing = resources.getDimensionPixelOffset(GameSheetColorRes.gridSpacingRes)
        // This filter is also used for the drawable divider added last, so the grid gap and the
        // drawn line fall on the same holders.
        addItemDecoration(LinearDividerDecoration(flatSpacing, gridMiddleBeforeFilter))
        val separatingSpacing = resources.getDimensionPixelOffset(GameSheetColorRes.middleSpacingRes)
        addItemDecoration(LinearDividerDecoration(separatingSpacing, gridMiddleAfterFilter))
        addItemDecoration(LinearDividerDecoration(separatingSpacing, expandableMiddleBeforeFilter))
        val extendBottomSpacing = resources.getDimensionPixelOffset(GameSheetColorRes.endSpacingRes)
        addItemDecoration(LinearDividerDecoration(extendBottomSpacing, expandableEndFilter))
        val dividerColor = AppCompatResources.getDrawable(context, UiResources.dividerColorRes)
        addItemDecoration(LinearDividerDecoration(dividerColor, gridMiddleBeforeFilter))
    }

    fun bindModel(model: RejectedGridModel, gameType: KNGameTypeEnum) {
        // Identifiers come from one counter in call order: help item 1, header 2, then grids from
        // 3 upward. With two grids they get 3 and 4, so rebinding gives the same positions the
        // same ids.
        val atId = AtomicLong(1)
        val helpItem = HelpItem2(atId.getAndIncrement(), model.description, model.explanationData, helpClickHandler)
        val textItem = TextHeaderItem(model.title).also {
            it.withIdentifier(atId.getAndIncrement())
            it.replaceItems(model.grids.map { GridItem(atId.getAndIncrement(), it, gameType) })
            // Returns false after asking for layout. invalidateItemDecorations is posted, so it
            // runs after this click handler returns, not inside it.
            it.setClickListener { _, _, _, _ ->
                requestLayout()
                post { invalidateItemDecorations() }
                false
            }
        }
        // The list is replaced outright, so any earlier items and their expanded state are
        // discarded.
        itemAdapter.set(listOf(helpItem, textItem))
    }

    companion object {
        private val gridMiddleBeforeFilter = object: DividerFilter {
            override fun shouldDivide(viewHolder: RecyclerView.ViewHolder, state: RecyclerView.State, handleUntil: Boolean): Boolean {
                val hadCurrentGrids = viewHolder is GridItem.GridHolder
                // State key remembering whether the previous holder was a grid
                val hadGrids = true == state.get<Any?>(5998)
                // The read above comes before this write, so hadGrids holds the value stored by
                // the previous call made with handleUntil false.
                if (!handleUntil) { state.put(5998, hadCurrentGrids) }
                // Grid holders only. When handleUntil is false, a grid also needs a grid before
                // it. For header, grid A, grid B, A gets nothing because the stored value came
                // from the header, while B passes if MIDDLE_BEFORE agrees.
                return hadCurrentGrids && DividerPosition.MIDDLE_BEFORE.shouldDivide(viewHolder, state, handleUntil)
                        && (handleUntil || hadGrids)
            }
        }
        private val gridMiddleAfterFilter = object: DividerFilter {
            override fun shouldDivide(viewHolder: RecyclerView.ViewHolder, state: RecyclerView.State, handleUntil: Boolean): Boolean {
                // Grid holders for which MIDDLE_AFTER holds get the wider separating spacing.
                return viewHolder is GridItem.GridHolder && DividerPosition.MIDDLE_AFTER.shouldDivide(viewHolder, state, handleUntil)
            }
        }
        private val expandableMiddleBeforeFilter = object: DividerFilter {
            override fun shouldDivide(viewHolder: RecyclerView.ViewHolder, state: RecyclerView.State, handleUntil: Boolean): Boolean {
                // A holder at the START position is excluded even if it is expandable.
                if (DividerPosition.START.shouldDivide(viewHolder, state, handleUntil)) return false
                return viewHolder is ExpandableItem.ViewHolder && DividerPosition.MIDDLE_BEFORE.shouldDivide(viewHolder, state, handleUntil)
            }
        }
        private val expandableEndFilter = object: DividerFilter {
            override fun shouldDivide(viewHolder: RecyclerView.ViewHolder, state: RecyclerView.State, handleUntil: Boolean): Boolean {
                // Holders at the END position are excluded. Any other expandable holder passes
                // only when handleUntil is true.
                if (DividerPosition.END.shouldDivide(viewHolder, state, handleUntil)) return false
                return viewHolder is ExpandableItem.ViewHolder && handleUntil
            }
        }
    }
}
