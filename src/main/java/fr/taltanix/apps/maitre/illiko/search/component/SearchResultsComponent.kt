/*
 * Shows search results as a vertical list of carousel tiles. It turns each CarouselItemType model
 * into the matching tile item and hands the list to a FastAdapter through its ItemAdapter. The
 * constructor sets the layout manager, the adapter and a divider decoration once. Each setModels
 * call replaces the whole list. restoreState and saveState pass a Bundle through to the
 * FastAdapter so its own state survives recreation; the hosting screen calls restoreState after
 * the view exists and saveState while saving instance state.
 */
package fr.taltanix.apps.maitre.illiko.search.component

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.tiles.CarouselGameItem
import carousel.tiles.CarouselOtherItem
import carousel.tiles.CarouselRtgItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dimens.GameSheetColorRes
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import res.DrawableIds
import tiles.TileAdapter

class SearchResultsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds the current tile items; setModels swaps its whole content at once.
     */
    private val itemAdapter = ItemAdapter<IItem<*>>()

    private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no item animator, replacing the list redraws immediately, without change
        // animations.
        itemAnimator = null
        adapter = fastAdapter

        val dividerDrawable = AppCompatResources.getDrawable(context, DrawableIds.divider)
        // A pixel offset read from a dimension resource, passed to the divider's setMargin.
        val margin = resources.getDimensionPixelOffset(GameSheetColorRes.dividerMargin)
        addItemDecoration(
            LinearDividerDecoration(
                dividerDrawable,
                DividerPosition.MIDDLE_AFTER
            ).apply {
                setMargin(margin)
            }
        )
    }

    fun restoreState(saveInstanceState: Bundle?) {
        fastAdapter.withSavedInstanceState(saveInstanceState)
    }

    fun saveState(saveInstanceState: Bundle) {
        fastAdapter.saveInstanceState(saveInstanceState)
    }

    /**
     * Models of any subtype not matched below are dropped, so the list can be shorter than models:
     * three models with one unmatched subtype give two rows. Every tile gets the same
     * actionListener, and an empty list clears the view.
     */
    fun setModels(models: List<CarouselItemType>, actionListener: ((Any?) -> Unit)?) {
        val items = mutableListOf<IItem<*>>()
        models.forEach { model ->
            val item: TileAdapter<*>? = when (model) {
                is CarouselItemType.GameType -> {
                    CarouselGameItem(model, actionListener)
                }
                is CarouselItemType.OtherType -> {
                    CarouselOtherItem(model, actionListener)
                }
                is CarouselItemType.RTGType -> {
                    CarouselRtgItem(model, actionListener)
                }
                else -> null
            }
            item?.let { items.add(it) }
        }
        itemAdapter.set(items)
    }
}
