/*
 * Shows a checkbox beside a label whose link spans become clickable, accent-coloured text.
 * Checkbox changes go to onJalvaRelRulesChangedListener. A click on any link reports the model's
 * routing to onLinkClickListener. bindModel sets the checked state, rebuilds the label's spans,
 * and then assigns the text.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import ui.binding2.CheckBoxBinding
import app.ext.LinkSpan
import app.ext.toScriptSpannable
import fr.taltanix.apps.maitre.bet.model.JalvaRelModel
import res.ColorIds

class JalvaRelRulesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @VisibleForTesting
    internal val binding = CheckBoxBinding.inflate(LayoutInflater.from(context), this)
    private val accentColor = ContextCompat.getColor(context, ColorIds.accent)
    var onJalvaRelRulesChangedListener: ((Boolean) -> Unit)? = null
    var onLinkClickListener: ((Any) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The listener also fires when bindModel changes isChecked, so binding a new state
        // notifies the callback.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onJalvaRelRulesChangedListener?.invoke(isChecked)
        }
        with(binding.labelView) {
            // LinkMovementMethod is what lets ClickableSpan receive taps. The transparent
            // highlight removes the colour that would otherwise flash on a pressed link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    fun bindModel(model: JalvaRelModel) {
        binding.checkBox.isChecked = model.selected
        val spannableString = model.label.toScriptSpannable()
        // Replace each link span with a clickable span that reports the model's routing
        spannableString.getSpans(
            0,
            spannableString.length,
            LinkSpan::class.java
        ).forEach { linkSpan ->
            val start = spannableString.getSpanStart(linkSpan)
            // The bounds are read before removeSpan, because after removal the positions are no
            // longer available.
            val end = spannableString.getSpanEnd(linkSpan)
            spannableString.removeSpan(linkSpan)
            val customLinkSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Every link in the label reports the same model.routing, whichever link was
                    // tapped.
                    onLinkClickListener?.invoke(model.routing)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Links are drawn in the accent colour and without the default underline.
                    ds.color = accentColor
                    ds.isUnderlineText = false
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
            spannableString.setSpan(
                customLinkSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.labelView.text = spannableString
    }
}
