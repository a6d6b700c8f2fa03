/*
 * Parses a message with toScriptSpannable and replaces each LinkSpan it finds with a clickable
 * span that calls one shared handler and draws in link_color without an underline.
 * LinkMovementMethod, set in init, sends taps on the text to those spans.
 */
package fr.taltanix.apps.maitre.details.component

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ext.LinkSpan
import app.ext.toScriptSpannable
import design.R

/**
 * Text view showing a status message whose links invoke [onStatusLinkClick].
 */
class StatusComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setLinkedMessage(message: String) {
        val statusMessage = message.toScriptSpannable()
        // Every link calls the same handler with no arguments, so the handler cannot tell which
        // link was tapped.
        val links = statusMessage.getSpans(0, statusMessage.length, LinkSpan::class.java)
        links.forEach { span ->
            val start = statusMessage.getSpanStart(span)
            val end = statusMessage.getSpanEnd(span)
            // Removing the span first leaves a single span on the range; the replacement reuses
            // the same start and end.
            statusMessage.removeSpan(span)
            statusMessage.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onStatusLinkClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // linkColor is read only when the span draws, which happens after
                    // construction, so the property declared below this method is already set.
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = statusMessage
    }

    /**
     * Called when a link of the status message is clicked.
     */
    var onStatusLinkClick: (() -> Unit)? = null

    private val linkColor = ContextCompat.getColor(context, R.color.link_color)

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }
}
