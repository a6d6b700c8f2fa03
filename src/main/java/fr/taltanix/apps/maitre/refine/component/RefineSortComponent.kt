/*
 * Shows a sort section with a title, an order button and toggleable sort labels. bind sets the
 * title and the button. It then replaces the labels with RefineSortLabelItem rows that share one
 * toggle callback, and copies each label's selected flag into a select extension. The button sends
 * the model's orderAction to the listener. A label toggle flips that label's flag in place and
 * sends its proxy.
 */
package fr.taltanix.apps.maitre.refine.component

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ButtonListBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.apps.maitre.refine.items.RefineSortLabelItem
import fr.taltanix.apps.maitre.refine.models.RefineSortItemModel
import fr.taltanix.apps.maitre.refine.models.RefineSortModel
import theme.ThemeDimens

class RefineSortComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val itemAdapter = ItemAdapter<IItem<*>>()

    private val concatAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    /**
     * Multi-select with deselection, so any subset of labels, including none, can be marked.
     */
    private val selectionTracker = concatAdapter.getSelectExtension().apply {
        isSelectable = true
        multiSelect = true
        allowDeselection = true
    }

    private val binding: ButtonListBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ButtonListBinding.inflate(inflater, this)

        binding.recyclerView.apply {
            itemAnimator = null
            // Stable ids are turned on before the adapter is attached, since RecyclerView refuses
            // this change once the adapter has observers.
            concatAdapter.setHasStableIds(true)
            adapter = concatAdapter
            val spacing = resources.getDimensionPixelOffset(ThemeDimens.sortDividerSize)
            addItemDecoration(LinearDividerDecoration(spacing, DividerPosition.MIDDLE_BEFORE))
        }

        // Children and padding are not clipped, so content may draw outside this layout's bounds.
        clipChildren = false
        clipToPadding = false
    }

    private fun dispatchClick(
        actionListener: ((Parcelable) -> Unit)?,
        model: RefineSortModel,
        view: View,
    ) {
        // Does nothing when no listener is given.
        actionListener?.also {
            val action = model.orderAction
            it.invoke(action)
        }
    }

    fun bind(model: RefineSortModel, actionListener: ((Parcelable) -> Unit)?) {
        binding.emptyText.text = model.title
        binding.button.apply {
            text = model.orderLabel
            setOnClickListener {
                dispatchClick(actionListener, model, it)
            }
        }

        // Mutates the label model itself, so later reads of selected see the new value.
        val toggleSelection: (RefineSortItemModel) -> Unit = { label: RefineSortItemModel ->
            label.apply { selected = !selected }
            actionListener?.invoke(label.proxy)
        }

        itemAdapter.set(model.labels.map { RefineSortLabelItem(it, toggleSelection) })

        refreshSelection()
    }

    // Mirrors each label's selected flag into the select extension.
    private fun refreshSelection() {
        // Indices follow the items just set, so this runs after itemAdapter.set; for labels
        // [selected, unselected] it calls select(0) then deselect(1).
        itemAdapter.adapterItems.forEachIndexed { index, adapterItem ->
            val refineSortItem = adapterItem as RefineSortLabelItem
            if (refineSortItem.model.selected) {
                selectionTracker.select(index)
            } else {
                selectionTracker.deselect(index)
            }
        }
    }
}
