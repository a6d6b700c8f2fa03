package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ui.binding2.SliderBinding3
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout
import app.pack.model.StakeModel

/**
 * Custom view that shows a title and a slider of stakes, and notifies
 * [onStakeSelectionListener] with the data of the selected stake.
 */
class StakeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SliderBinding3.inflate(LayoutInflater.from(context), this)

    var onStakeSelectionListener: ((Any) -> Unit)? = null

    init {
        // Vertical, so the inflated title sits above the slider.
        orientation = VERTICAL

        // Only a non-null selection data is passed to the listener.
        binding.slider.onSelectionChangeListener = { data -> if (data != null) onStakeSelectionListener?.invoke(data) }
    }

    // Displays the title and the stake choices.
    fun bindModel(model: StakeModel) {
        binding.text.text = model.title
        // Items keep the model's order, and each item's data is handed back unchanged when it is
        // selected.
        binding.slider.setItems(
            model.items.map {
                SliderLayout.SliderItem(
                    text = it.label,
                    selected = it.selected,
                    tag = it.data
                )
            }
        )
    }
}
