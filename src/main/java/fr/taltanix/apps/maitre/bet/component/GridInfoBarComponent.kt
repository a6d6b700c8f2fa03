/*
 * Shows a price line whose action button asks the owner to reset the grid through
 * onResetGridButtonClick; bindModel passes the model's name, amount and option to the embedded
 * PriceComponent.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.pack.model.InfoBarModel
import fr.taltanix.apps.maitre.ui.base.component.PriceComponent
import ui.binding2.PriceBinding

class GridInfoBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = PriceBinding.inflate(LayoutInflater.from(context), this)
    var onResetGridButtonClick: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The listener is set once and reads the callback property at click time, so a callback
        // assigned later still receives the clicks.
        binding.actionButton.setOnClickListener {
            onResetGridButtonClick?.invoke()
        }
    }

    fun bindModel(model: InfoBarModel) {
        val betPrice: PriceComponent = binding.priceComponent
        betPrice.bindPrice(model.name, model.amount, model.option)
    }
}
