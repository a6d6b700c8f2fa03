/*
 * Shows a hint label with an optional help button. When the model has an explanation, the link
 * spans in the label become tappable and the button is shown; both pass the explanation to
 * onHelpButtonClick. Without an explanation the label is plain text and the button is hidden.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ext.LinkSpan
import app.ext.resolveColorAttribute
import app.ext.toScriptSpannable
import app.pack.model.HintBarModel
import theme.AttrIds
import ui.binding2.ButtonTextBinding

class GridHintBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ButtonTextBinding =
        ButtonTextBinding.inflate(LayoutInflater.from(context), this)

    var onHelpButtonClick: ((data: Any) -> Unit)? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // Without a LinkMovementMethod the ClickableSpans set in bindLabel would not receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindLabel(label: String, message: Any) {
        binding.apply {
            titleText.text = label.toScriptSpannable().apply {
                val spans = getSpans(0, length, LinkSpan::class.java)
                // Resolved once per bind and captured by every span created below.
                val color = context.theme.resolveColorAttribute(AttrIds.apTextColorLink)

                // Replace LinkSpans with ClickableSpans
                spans.forEach { span ->
                    val start = getSpanStart(span)
                    // Start and end are read before removeSpan, because a removed span no longer
                    // has a position.
                    val end = getSpanEnd(span)
                    removeSpan(span)
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onHelpButtonClick?.invoke(message)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Draws the links in the theme's link color without the default
                            // underline.
                            ds.color = color
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            closeButton.isVisible = true
            closeButton.setOnClickListener { onHelpButtonClick?.invoke(message) }
        }
    }

    private fun showPlainLabel(label: String) {
        binding.titleText.text = label.toScriptSpannable()
        binding.closeButton.isVisible = false
    }

    fun bindModel(model: HintBarModel) {
        // also returns the non-null explanation, so run executes only when explanation is null.
        model.explanation?.also { msg ->
            bindLabel(model.label, msg)
        } ?: run {
            showPlainLabel(model.label)
        }
    }
}
