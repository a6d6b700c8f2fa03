/*
 * Styles this text view at construction with design resources: background, text size, color,
 * vertical centering and equal padding. render then sets the label and switches between a bold
 * font with a leading trophy icon and a regular font with no icon, depending on hasProfit.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ext.setFontResource
import app.ext.setTextSizeResource
import designres.DaldeRelColorRes
import designres.DaldeRelIconRes
import designres.ProfitDrawables
import designres.ProfitFonts
import fr.taltanix.design.core.model.ProfitModel

class ProfitComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The drawable is loaded only when a profit is first rendered, then reused for every later
     * render.
     */
    private val trophyIcon by lazy {
        ContextCompat.getDrawable(
            context, ProfitDrawables.trophyIcon
        )
    }

    init {
        setBackgroundResource(ProfitDrawables.profitBackground)

        setTextSizeResource(DaldeRelColorRes.profitTextSize)

        gravity = Gravity.CENTER_VERTICAL

        setTextColor(ContextCompat.getColor(context, DaldeRelIconRes.profitTextColor))

        // The same pixel value serves as the gap between the icon and the text and as the padding
        // on all four sides.
        val padding = resources.getDimensionPixelSize(DaldeRelColorRes.profitPadding)
        compoundDrawablePadding = padding
        setPadding(padding, padding, padding, padding)
    }

    fun render(model: ProfitModel) {
        text = model.label
        with(this) {
            if (model.hasProfit) {
                setFontResource(ProfitFonts.bold)
                // Intrinsic bounds size the trophy icon from its own dimensions and place it on
                // the left.
                setCompoundDrawablesWithIntrinsicBounds(trophyIcon, null, null, null)
            } else {
                setFontResource(ProfitFonts.regular)
                // The icon is cleared so a view that showed a profit earlier does not keep the
                // trophy.
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
}
