/*
 * Fills a jackpot header from a GameJackpotModel. A single bind call resolves the model's color
 * and dimension resource ids and pushes them, along with its texts, into the inflated column
 * binding. The amount and the unit share the amount color. Caption, prefix, unit and amount go
 * through toScriptSpannable, while the date is set as given.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.toScriptSpannable
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import ui.binding.TextColumnBinding

class HeaderJackpotComponent(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private val binding: TextColumnBinding =
        TextColumnBinding.inflate(LayoutInflater.from(context), this)

    fun bindJackpot(jackpotModel: BannerModel.GameJackpotModel) =
        binding.apply {
            // Inside apply, `this` is the binding, so the view's own context is named explicitly
            // to resolve the color resource id.
            val textColor = ContextCompat.getColor(this@HeaderJackpotComponent.context, jackpotModel.amountColor)
            textOne.setTextColor(textColor)
            textFive.setTextColor(textColor)

            // Because of the safe call, a null amount sets the text to null and clears any earlier
            // value.
            textOne.text = jackpotModel.amount?.toScriptSpannable()
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being
            // scaled a second time as sp.
            textOne.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(jackpotModel.amountTextSize))
            textFive.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(jackpotModel.unitTextSize))
            textTwo.text = jackpotModel.caption?.toScriptSpannable()
            textThree.text = jackpotModel.date
            textFour.text = jackpotModel.prefix?.toScriptSpannable()
            textFive.text = jackpotModel.unit?.toScriptSpannable()
        }

}
