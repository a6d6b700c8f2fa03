/*
 * Shows a titled vertical list of filter label rows. The layout is inflated into this
 * LinearLayout, and its RecyclerView is wired once in init to a FastAdapter over a single
 * ItemAdapter. Each bind call writes the model's title into emptyText. It then replaces the whole
 * item list with one RefineFilterLabelItem per RefineFilterItemModel, each given the same action
 * listener. A divider filter kept in the companion decides where spacing is drawn.
 */
package fr.taltanix.apps.maitre.refine.component

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ResultsBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dimens.DimenIds
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.apps.maitre.refine.items.RefineFilterLabelItem
import fr.taltanix.apps.maitre.refine.models.RefineFilterModel

class RefineFilterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the rows; bind replaces its content rather than appending to it.
     */
    private val itemAdapter = ItemAdapter<IItem<*>>()

    private val concatAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    private val binding: ResultsBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates with this view as parent, so the binding's views become children of this
        // layout.
        binding = ResultsBinding.inflate(inflater, this)

        orientation = VERTICAL

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // No item animator, so replacing the rows on each bind swaps them without animation.
            itemAnimator = null
            adapter = concatAdapter
            // Divider thickness in whole pixels, taken from the filter dimension resource.
            val spacing = resources.getDimensionPixelOffset(DimenIds.filterDividerSize)
            addItemDecoration(LinearDividerDecoration(spacing, spacingDecoration))
        }
    }

    fun bind(model: RefineFilterModel, actionListener: ((Parcelable) -> Unit)?) {
        binding.emptyText.text = model.title
        itemAdapter.set(model.items.map { RefineFilterLabelItem(it, actionListener) })
    }

    companion object {

        // Dividers are only drawn around filter label rows.
        private val spacingDecoration = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                isAfter: Boolean
            ): Boolean =
                viewHolder is RefineFilterLabelItem.ViewHolder &&
                        DividerPosition.START_MIDDLE_BEFORE.shouldDivide(viewHolder, state, isAfter)
        }
    }
}
