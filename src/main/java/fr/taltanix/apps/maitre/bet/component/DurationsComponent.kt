/*
 * Shows a subscription duration picker with a title, an optional subtitle and warning, a help
 * button and a slider of duration items. bindModel copies the model into the views and rebuilds
 * the slider items. Slider selection changes go to onDurationClickListener with the selected
 * item's data, and the help button forwards the model's explanation to onHelpClickListener.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.AutoOrientationBinding
import app.ext.setTextOrHide
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout
import app.ui.common.SafeClickListener
import app.pack.model.SubscriptionModel
import java.util.concurrent.atomic.AtomicLong

class DurationsComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AutoOrientationBinding.inflate(LayoutInflater.from(context), this)

    var onHelpClickListener: ((Any) -> Unit)? = null
    var onDurationClickListener: ((Any) -> Unit)? = null

    init {
        binding.slider.onSelectionChangeListener = { data: Any? ->
            if (data != null) {
                onDurationClickListener?.invoke(data)
            }
        }
    }

    fun bindModel(model: SubscriptionModel) {
        // The warning and subtitle are passed View.GONE as their hidden state, while the help
        // button below uses INVISIBLE.
        binding.thirdText.setTextOrHide(model.warning, View.GONE)
        binding.secondText.text = model.title
        binding.firstText.setTextOrHide(model.subtitle, View.GONE)

        val explanation = model.explanation
        binding.button.run {
            if (explanation == null) {
                visibility = View.INVISIBLE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                setOnClickListener(SafeClickListener(AtomicLong()) { onHelpClickListener?.invoke(explanation) })
            }
        }

        // Each item's data is passed to the slider item, and this data is the value the selection
        // listener later forwards.
        binding.slider.setItems(model.items.map {
            SliderLayout.SliderItem(it.label, it.selected, it.enabled, it.data)
        })
    }


}
