/*
 * Is itself a vertical RecyclerView listing the refine sections. submitItems turns each model into
 * a row: a RefineSortItem for sort models and a RefineFilterItem for filter models. It then
 * replaces the whole list with those rows. The FastAdapter built over the single ItemAdapter is
 * both the RecyclerView adapter and the holder of saved state, so saveState and restoreState go
 * through the same instance. Every row is checked against the ALL_AFTER divider rule kept in the
 * companion.
 */
package fr.taltanix.apps.maitre.refine.component

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dimens.DimenIds
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.apps.maitre.refine.items.RefineFilterItem
import fr.taltanix.apps.maitre.refine.items.RefineSortItem
import fr.taltanix.apps.maitre.refine.models.RefineFilterModel
import fr.taltanix.apps.maitre.refine.models.RefineItemModel
import fr.taltanix.apps.maitre.refine.models.RefineSortModel

class RefineItemsComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemAdapter = ItemAdapter<IItem<*>>()

    private val concatAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Animations are off, so each submitItems swap redraws rows directly.
        itemAnimator = null
        adapter = concatAdapter
        val spacing = resources.getDimensionPixelOffset(DimenIds.itemsDividerSize)
        addItemDecoration(LinearDividerDecoration(spacing, spacingDecoration))
    }

    /**
     * Reads back into the adapter what saveState wrote into a bundle; a null bundle is passed on
     * as is.
     */
    fun restoreState(saveInstanceState: Bundle?) {
        concatAdapter.withSavedInstanceState(saveInstanceState)
    }

    fun saveState(saveInstanceState: Bundle) {
        concatAdapter.saveInstanceState(saveInstanceState)
    }

    fun submitItems(models: List<RefineItemModel>, actionListener: ((Parcelable) -> Unit)?) {
        // mapNotNull drops any model that is neither sort nor filter: for [sort, filter, other]
        // the list gets two rows, in that order.
        itemAdapter.set(models.mapNotNull {
            when (it) {
                is RefineSortModel -> RefineSortItem(it, actionListener)
                is RefineFilterModel -> RefineFilterItem(it, actionListener)
                else -> null
            }
        })
    }

    companion object {

        private val spacingDecoration = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                isAfter: Boolean
            ): Boolean = DividerPosition.ALL_AFTER.shouldDivide(viewHolder, state, isAfter)
        }
    }
}
