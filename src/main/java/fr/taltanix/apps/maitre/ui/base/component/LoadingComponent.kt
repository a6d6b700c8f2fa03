/*
 * Shows a progress message. It inflates ProgressTextBinding into this RelativeLayout, optionally
 * applies a text color from XML or the default style at construction, and offers setters for
 * changing the message later.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import app.ui.binding2.ProgressTextBinding
import designres.ComponentStyleables

class LoadingComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ProgressTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // defStyleAttr is passed so a theme-level default style can supply the color. The
        // TypedArray returned by apply is recycled straight after reading.
        context.obtainStyledAttributes(attrs, ComponentStyleables.loadingAttrs, defStyleAttr, 0)
            .apply {
                // The color is overridden only when the attribute is set, so the layout's own text
                // color stays otherwise.
                if (hasValue(ComponentStyleables.loadingTextColor)) {
                    binding.messageText.setTextColor(getColorStateList(ComponentStyleables.loadingTextColor))
                }

            }.recycle()
    }

    fun setText(@StringRes textResId: Int) = binding.messageText.setText(textResId)
    
    fun setText(text: String) {
        binding.messageText.text = text
    }

}
