/*
 * Shows a price as a name, an optional amount, an optional label and a divider. At construction,
 * the divider color comes from the priceBackgroundColor attribute, or from
 * PriceColorRes.priceBackgroundDefault when that attribute is absent. bindPrice then sets the
 * texts, and the divider's visibility follows whether an amount is given.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ext.setTextOrHide
import appres.PriceColorRes
import appres.PriceStyleables
import ui.binding.TextTripleBinding

class PriceComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextTripleBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The attributes are resolved against the theme with no default style attribute or
        // resource, so only XML and theme values apply.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            PriceStyleables.priceAttrs,
            0, 0
        )
        try {
            val backgroundColor = typedArray.getColor(
                PriceStyleables.priceBackgroundColor,
                ContextCompat.getColor(context, PriceColorRes.priceBackgroundDefault) // default value to set
            )
            binding.divider.setBackgroundColor(backgroundColor)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The name is always set. The amount is passed with GONE, and the label with absentVisibility,
     * which defaults to INVISIBLE. For example, bindPrice("Total") leaves the divider INVISIBLE
     * because no amount is given.
     */
    fun bindPrice(
        priceName: String,
        priceAmount: String? = null,
        priceLabel: String? = null,
        absentVisibility: Int = View.INVISIBLE
    ) {
        binding.tertiaryText.text = priceName
        binding.primaryText.setTextOrHide(priceAmount, View.GONE)
        binding.secondaryText.setTextOrHide(priceLabel, absentVisibility)
        binding.divider.visibility = if (priceAmount != null) View.VISIBLE else View.INVISIBLE
    }

}
