package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import compat.DrawableHelper
import res.DrawableRes

/** Code text on a tinted background. */
class CodeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A reference to the drawable set as background is kept so that setTint changes that same
     * instance.
     */
    private val background: Drawable?

    init {
        background = DrawableHelper.getDrawable(context, DrawableRes.codeBackground)
        setBackground(background)
    }

    /**
     * Sets the code text and the background tint.
     */
    fun setValue(value: String, color: Int) {
        setText(value)
        setTint(color)
    }

    /**
     * Set the background tint.
     */
    fun setTint(@ColorInt color: Int) {
        // Does nothing when the drawable lookup returned null.
        background?.setTint(color)
    }
}
