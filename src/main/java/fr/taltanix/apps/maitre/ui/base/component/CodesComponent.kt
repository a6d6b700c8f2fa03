/*
 * Lists codes in a vertical RecyclerView backed by a FastAdapter. Each CodesModel becomes one
 * CodesItem2, then one CodesItem when it has codes, then one IntervalItem per interval; setCodes
 * flattens these in model order and replaces the whole list. Two LinearDividerDecorations sit on
 * top: a spacing one filtered by helpDecoration and a drawable divider filtered by
 * dividerDecoration. helpDecoration keeps a flag in RecyclerView.State between calls, reading the
 * value stored for the previous item before storing the current one. Its result therefore depends
 * on the order in which items are visited. Help clicks from the items go through helpClickHandler
 * to onHelpClickListener.
 */
package fr.taltanix.apps.maitre.ui.base.component

import adapter.AdapterItem
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import compat.DrawableHelper
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.ext.getCodeTypeLabel
import app.ext.resolveColorAttribute
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import ui.grid.item.CodesItem
import ui.grid.item.CodesItem2
import ui.grid.item.IntervalItem
import res.DrawableRes
import res.GameSheetColorRes
import res.StyleableRes

/**
 * Recycler view listing codes and code intervals.
 */
class CodesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * itemList holds the items, and adapter wraps it to bind them to the list.
     */
    private val itemList = ItemAdapter<AdapterItem<*>>()
    private val adapter = FastAdapter.with(itemList)

    var onHelpClickListener: ((Any) -> Unit)? = null
    /**
     * The listener is looked up at each click, so it can be set or replaced after the items are
     * built; while it is null, clicks do nothing.
     */
    private val helpClickHandler: ((Any) -> Unit) =
        { onHelpClickListener?.invoke(it) }

    init {
        val themedAttributes = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.codesComponent, defStyleAttr, 0
        )

        // The margin defaults to 0 when the attribute is missing, and the typed array is recycled
        // even if reading fails.
        val padding = try {
            themedAttributes.getDimensionPixelOffset(
                StyleableRes.codesComponentMargin, 0
            )
        } finally {
            themedAttributes.recycle()
        }

        val spacing = resources.getDimensionPixelOffset(GameSheetColorRes.codeSpacing)
        val cellWidth = resources.getDimensionPixelOffset(GameSheetColorRes.codeCellWidth)

        // Adds spacing in pixels between items, limited by helpDecoration.
        val spacingDecoration = LinearDividerDecoration(spacing, helpDecoration)
        addItemDecoration(spacingDecoration)

        // Adds the drawable divider, limited by dividerDecoration.
        val decoration = LinearDividerDecoration(
            DrawableHelper.getDrawable(context, DrawableRes.codeDivider),
            dividerDecoration
        )

        decoration.setMargin(padding)
        // For example, a cellWidth of 48 px and a spacing of 8 px give a padding of 40 px.
        decoration.setPadding(cellWidth - spacing)
        addItemDecoration(decoration)

        // With no item animator, replacing the list in setCodes shows no change animations.
        itemAnimator = null
        isNestedScrollingEnabled = false

        // Set a vertical layout manager
        val orientation = 1
        // Items are laid out from the top, in list order.
        val layoutReverseLayout = false
        layoutManager = LinearLayoutManager(
            context, orientation, layoutReverseLayout
        )

        // Set adapter
        setAdapter(adapter)

        // The list itself takes no focus.
        isFocusable = false
    }

    /**
     * Builds the items for one model in a fixed order: the CodesItem2 header first, then the
     * codes, then the intervals.
     */
    private fun buildItems(codes: CodesModel): List<AdapterItem<*>> =
        mutableListOf<AdapterItem<*>>().apply {
            add(
                CodesItem2(
                    codes, helpClickHandler
                )
            )

            // lazy resolves the theme color only if a codes or interval item needs it, and at most
            // once per model.
            val themeColor by lazy {
                context.theme.resolveColorAttribute(
                    codes.gameType.getCodeTypeLabel(codes.codeType)
                )
            }

            // An empty codes list adds no CodesItem, though its intervals are still added.
            if (codes.codes.isNotEmpty()) {
                add(CodesItem(themeColor, codes.codes))
            }

            codes.intervals.forEach { interval ->
                add(IntervalItem(themeColor, interval))
            }
        }

    fun setCodes(codes: List<CodesModel>) {
        // set replaces every item; an empty list clears the view.
        itemList.set(codes.flatMap {
            buildItems(it)
        })
    }

    companion object {
        // RecyclerView.State key holding whether the current item is an interval
        private const val INTERVAL_STATE_KEY = 6430

        /** Spacing between items, left out inside a run of intervals. */
        private val helpDecoration = object : DividerFilter {
            // Spacing is added only where MIDDLE_DOUBLED allows it. A code item gets spacing only
            // after itself. An interval item gets no spacing before itself when the previous item
            // was also an interval.
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                isAfter: Boolean
            ): Boolean {
                val isCodeItem = viewHolder is CodesItem.CodesViewHolder
                val isIntervalItem = viewHolder is IntervalItem.IntervalViewHolder

                // The true == comparison treats a missing or non-Boolean value as false, so the
                // first item visited counts as not following an interval.
                val previousIsInterval = true == state.get<Any>(INTERVAL_STATE_KEY)

                // Record whether the current item is an interval
                if (!isAfter) {
                    state.put(INTERVAL_STATE_KEY, isIntervalItem)
                }

                // For example, with two intervals A then B: A stores true, then B reads true and
                // is an interval with isAfter false, so no spacing is drawn between them.
                return DividerPosition.MIDDLE_DOUBLED.shouldDivide(viewHolder, state, isAfter)
                        && (!isCodeItem || isAfter)
                        // In the middle of intervals, doesn't draw
                        && (!isIntervalItem || isAfter || !previousIsInterval)
            }
        }

        /** Dividers, left out around code and interval items. */
        private val dividerDecoration = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                isAfter: Boolean
            ): Boolean {
                val isCodeItem = viewHolder is CodesItem.CodesViewHolder
                val isIntervalItem = viewHolder is IntervalItem.IntervalViewHolder

                // Dividers appear only where MIDDLE_BEFORE allows and never around code or
                // interval items, so of the items built here only CodesItem2 headers can get one.
                return (DividerPosition.MIDDLE_BEFORE.shouldDivide(viewHolder, state, isAfter)) && !(isCodeItem || isIntervalItem)
            }
        }
    }
}
