/*
 * Shows one parts-detail row with two texts and an explanation button that is visible only when
 * the bound model carries an explanation. Callers set onExplanationButtonClick, then call
 * bindLabel for each model, and a click hands that model's explanation object to the callback.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.BarrierButtonBinding
import app.ui.common.SafeClickListener
import app.pack.model.PartsDetailModel
import java.util.concurrent.atomic.AtomicLong

class BetMultiChancePartsDetailComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BarrierButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The callback is read at click time, so it can be set before or after bindLabel.
     */
    var onExplanationButtonClick: ((Any) -> Unit)? = null

    fun bindLabel(label: PartsDetailModel) {
        binding.firstText.text = label.parts
        binding.secondText.text = label.selection
        val explanation = label.explanation
        binding.button.run {
            if (explanation != null) {
                visibility = View.VISIBLE
                setOnClickListener(SafeClickListener(AtomicLong()) { onExplanationButtonClick?.invoke(explanation) })
            } else {
                // Keeps its space in the layout while hidden
                visibility = View.INVISIBLE
                // Clearing the listener stops the hidden button from firing an explanation left
                // over from an earlier bind.
                setOnClickListener(null)
            }
        }
    }

}
