/*
 * Card view that shows a model's mention text and reports taps on it. bind stores the model's
 * action as a tag on the mention view and sets its formatted text. The click handler reads that
 * tag back and passes it to onInpesClickListener.
 */
package fr.taltanix.apps.maitre.tiles.inpes.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.card.MaterialCardView
import databinding.InpesComponentBinding
import text.TextFormatter
import fr.taltanix.apps.maitre.tiles.inpes.model.InpesModel
import resources.DimenRes
import resources.TagKeys

class InpesComponent(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    var onInpesClickListener: ((Any?) -> Unit)? = null

    private val binding: InpesComponentBinding =
        InpesComponentBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        radius = resources.getDimension(DimenRes.cardRadius)

        binding.homeInpesMention.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        // Reading the action from the tag lets a click report the most recently bound action
        // without keeping the model. Before any bind, the tag is unset, so the listener receives
        // null.
        val payload = view.getTag(TagKeys.MENTION_TAG)
        onInpesClickListener?.invoke(payload)
    }

    fun bind(model: InpesModel) {
        model.run {
            binding.homeInpesMention.run {
                setTag(TagKeys.MENTION_TAG, action)
                text = TextFormatter.format(mention)
            }
        }
    }
}
