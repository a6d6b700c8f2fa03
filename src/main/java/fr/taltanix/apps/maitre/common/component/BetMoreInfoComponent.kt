/*
 * Shows a MoreInfoModel as a vertical grid that does not scroll on its own, laid out by
 * isViewInTablet(): two columns on tablet, one otherwise. The init block fixes the span count,
 * span lookup and decorations once. bindMoreInfo then replaces the whole item list, so both must
 * get the same isViewInTablet() answer. On tablet each section becomes one cell, and sections sit
 * side by side under a full-width title. On phone each section is flattened into its mention and
 * label rows, with padding rows between sections.
 */
package fr.taltanix.apps.maitre.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.GridDividerDecoration
import app.ext.isViewInTablet
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import compat.DrawableHelper
import ui.grid.item.PaddingItem
import ui.grid.item.SubtitleItem
import app.sheet.ui.ClearableMentionItem
import app.sheet.ui.MoreInfoLabelItem
import app.sheet.ui.MoreInfoSectionItem
import res.DrawableIds
import ui.resources.TitleIds

class BetMoreInfoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemList = ItemAdapter<IItem<*>>()

    private val adapter = FastAdapter.with(itemList)


    init {
        isFocusable = false

        // Two columns on tablet, one otherwise; the span lookup below returns 2 only in the tablet
        // case, so it never asks for more columns than this.
        val maxSpan: Int = if (isViewInTablet()) 2 else 1

        layoutManager = GridLayoutManager(context, maxSpan, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    val span = when (isViewInTablet()) {
                        true -> {

                            // The item at the adapter position decides its width: SubtitleItem and
                            // ClearableMentionItem take both columns, and any other item takes
                            // one, so sections pair up two per row.
                            val item = itemList.getAdapterItem(position)

                            when (item) {
                                is SubtitleItem -> 2
                                is ClearableMentionItem -> 2
                                else -> 1
                            }
                        }

                        else -> 1
                    }

                    return span
                }
            }
        }

        // Spacing between cells applies in both layouts, with both sizes read from title dimension
        // resources.
        addItemDecoration(
            GridDividerDecoration(
                horizontalSpacing = resources.getDimensionPixelOffset(TitleIds.subtitleId),
                verticalSpacing = resources.getDimensionPixelOffset(TitleIds.titleId)
            )
        )

        // Tablet only: the divider drawable is drawn just for holders the filter accepts, here
        // MoreInfoSectionHolder.
        if (isViewInTablet()) {
            addItemDecoration(
                GridDividerDecoration(
                    horizontalDivider = DrawableHelper.getDrawable(context, DrawableIds.divider),
                    filter = { it is MoreInfoSectionItem.MoreInfoSectionHolder }
                )
            )
        }

        // No item animations, no overscroll glow and no nested scrolling, so the list behaves as a
        // fixed block inside its scrolling parent.
        itemAnimator = null
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        setAdapter(adapter)
    }

    fun bindMoreInfo(groupLabel: MoreInfoModel) {
        // Replaces every row in one call; a null title just leaves out the subtitle row.
        itemList.set(buildList {
            groupLabel.title?.let {
                add(SubtitleItem(it))
            }

            // With three sections lastIndex is 2, so in the phone layout padding follows sections
            // 0 and 1 but not 2.
            val lastIndex = groupLabel.sections.lastIndex

            groupLabel.sections.forEachIndexed { index, moreInfo ->
                when (isViewInTablet()) {
                    // Tablet: the whole section fits in a single cell, which also receives its
                    // index.
                    true -> MoreInfoSectionItem(moreInfo, index).let(::add)

                    else -> {
                        // Phone: a mention row comes first, only when the mention is non-null,
                        // then one row per label.
                        moreInfo.mention?.let(::ClearableMentionItem)?.let(::add)
                        moreInfo.labels
                            .forEach { MoreInfoLabelItem(it).let(::add) }

                        // Only add padding if we're not the last item
                        if (lastIndex != index)
                            add(PaddingItem())
                    }
                }
            }
        })
    }

    companion object

}
