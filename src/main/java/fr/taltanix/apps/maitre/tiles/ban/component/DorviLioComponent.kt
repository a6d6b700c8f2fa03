/*
 * Card view that shows a DorviLioModel and reports its action on button clicks. The constructor
 * inflates the layout into the card and wires the click, then bind fills the texts and stores the
 * action as a button tag for that click handler to pass on.
 */
package fr.taltanix.apps.maitre.tiles.ban.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import bindings.DorviLioBinding
import com.google.android.material.card.MaterialCardView
import resources.DimenRes
import resources.TagKeys
import fr.taltanix.apps.maitre.tiles.ban.model.DorviLioModel
import text.TextFormatter

class DorviLioComponent(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding: DorviLioBinding

    var onDorviLioClickListener: ((Any?) -> Unit)? = null

    init {
        binding = DorviLioBinding.inflate(LayoutInflater.from(this.context), this)

        radius = resources.getDimension(DimenRes.cardCornerRadius)

        binding.actionButton.setOnClickListener {
            // The tag is read on each click, so the action from the latest bind is sent; before
            // any bind it is null.
            onDorviLioClickListener?.invoke(it.getTag(TagKeys.dorviLioActionTag))
        }
    }

    fun bind(model: DorviLioModel) {
        binding.titleText.text = model.title
        binding.descriptionText.text = TextFormatter.format(model.description)
        binding.actionButton.setTag(TagKeys.dorviLioActionTag, model.action)
    }
}
