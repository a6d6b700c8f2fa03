/*
 * A rounded card that shows a SearchModel's label and hands the model's action to a click callback
 * when tapped.
 */
package fr.taltanix.apps.maitre.tiles.search.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.tiles.binding.SingleTextBinding
import com.google.android.material.card.MaterialCardView
import fr.taltanix.apps.maitre.tiles.search.model.SearchModel
import ui.BaseBetFragment

class LobbySearchComponent constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCardView(context, attrs) {
    private val binding: SingleTextBinding =
        SingleTextBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        // The corner radius comes from the dimension resource referenced by
        // BaseBetFragment.cardCornerRadius.
        radius = resources.getDimension(BaseBetFragment.cardCornerRadius)
    }

    fun bind(model: SearchModel, onBannerClickListener: ((Any) -> Unit)?) {
        binding.textView.text = model.label
        // The callback receives model.action rather than the model itself. A null callback makes
        // taps do nothing, and each bind replaces the earlier listener.
        binding.root.setOnClickListener { onBannerClickListener?.invoke(model.action) }
    }
}
