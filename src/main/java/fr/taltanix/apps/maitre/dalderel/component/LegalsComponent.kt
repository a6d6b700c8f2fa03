/*
 * Builds a vertical list of legal texts from a LegalsModel: one underlined, clickable TextView per
 * rule link, followed by an optional mention. A click on a rule passes that rule's uri to
 * onRulesClick. In the layout editor a sample model is drawn instead.
 */
package fr.taltanix.apps.maitre.dalderel.component

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.toScriptSpannable
import app.ui.extensions.applyScriptColors
import fr.taltanix.apps.maitre.dalderel.model.LegalsModel
import fr.taltanix.apps.maitre.dalderel.model.LinkModel
import legals.R

class LegalsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so it can be set before or after setModel; while it is null, clicks do
     * nothing.
     */
    var onRulesClick: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL

        if (isInEditMode) {
            setModel(
                LegalsModel(
                    listOf(
                        LinkModel("Special link 1", ""),
                        LinkModel("Special link 2", "")
                    ),
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
                )
            )
        }
    }

    /**
     * Inflated with attachToRoot false and then added, so this LinearLayout supplies the layout
     * params.
     */
    private fun addMention(text: String) {
        (LayoutInflater.from(context).inflate(R.layout.view_legals_mention, this, false) as TextView).apply {
            setText(text.toScriptSpannable())
        }.let(::addView)
    }

    private fun addRuleLink(rule: LinkModel) {
        (LayoutInflater.from(context).inflate(R.layout.view_legals_rule, this, false) as TextView).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = rule.label.applyScriptColors(context)
            setOnClickListener { onRulesClick?.invoke(rule.uri) }
        }.let(::addView)
    }

    fun setModel(model: LegalsModel) {
        // Clearing first makes a second setModel call replace the rows rather than append to them.
        // Rules always come before the mention, and a null mention adds no row.
        removeAllViews()
        model.rules.forEach(::addRuleLink)
        model.mention?.let(::addMention)
    }
}
