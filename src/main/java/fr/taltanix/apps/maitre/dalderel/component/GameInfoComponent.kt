/*
 * Shows a list of InfoModel entries as a non-scrolling vertical grid of GameInfoItem rows backed
 * by a FastAdapter. The layout manager, divider spacing and stable ids are set once at
 * construction. setModels then picks the column count and replaces the items.
 */
package fr.taltanix.apps.maitre.dalderel.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import designsystem.R
import app.divider.GridDividerDecoration
import app.ext.isViewInTablet
import app.ui.extensions.setGridSpanCount
import fr.taltanix.apps.maitre.dalderel.model.InfoModel
import app.dalderel.item.GameInfoItem
import kotlin.math.min

class GameInfoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemSource: ItemAdapter<GameInfoItem> = ItemAdapter()
    private val adapter = FastAdapter.with(itemSource)

    init {
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        adapter.setHasStableIds(true)
        setAdapter(adapter)

        addItemDecoration(
            GridDividerDecoration(
                resources.getDimensionPixelOffset(R.dimen.game_sheet_spacing),
                resources.getDimensionPixelOffset(R.dimen.game_sheet_row_spacing)
            )
        )

        isFocusable = false
    }

    fun setModels(models: List<InfoModel>) {
        // Tablets use one column per model, up to three: 2 models give 2 columns and 5 give 3.
        // Phones always use 2, the same as the count set in init.
        setGridSpanCount(if (isViewInTablet()) min(models.size, 3) else 2)
        // set replaces every earlier item, and each item is built with its index in the list.
        itemSource.set(models.mapIndexed { i, model -> GameInfoItem(i, model) })
    }
}
