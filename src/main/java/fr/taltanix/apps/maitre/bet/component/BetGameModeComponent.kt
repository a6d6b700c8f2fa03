/*
 * Shows a title above a slider of options taken from a BetPreferenceModel and forwards every
 * slider selection change to one optional callback. Each call to bindModel replaces the title and
 * all slider items.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ui.binding2.SliderBinding
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout
import app.pack.model.BetPreferenceModel

class BetGameModeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SliderBinding.inflate(LayoutInflater.from(context), this)
    var onGameModeClickListener: (() -> Unit)? = null

    init {
        binding.sliderLayout.onSelectionChangeListener = {
            onGameModeClickListener?.invoke()
        }
    }

    fun bindModel(model: BetPreferenceModel) {
        binding.titleView.text = model.title
        // Only the label and the selected flag come from the model, and every item is forced to
        // enabled.
        binding.sliderLayout.setItems(model.items.map { switchItemModel ->
            SliderLayout.SliderItem(
                text = switchItemModel.label,
                selected = switchItemModel.selected,
                enabled = true
            )
        })
    }
}
