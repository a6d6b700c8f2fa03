/*
 * A placeholder card with small rounded corners and the background_human_card colour. On
 * construction it inflates the EmptyViewBinding layout into itself. It has no data or callbacks.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import app.tiles.binding.EmptyViewBinding
import designres.R as DesignR
import tileres.R as TileR

class PromotedVerticalShimmerComponent(context: Context, attrs: AttributeSet?) : MaterialCardView(
    context,
    attrs
) {
    init {
        radius = resources.getDimension(TileR.dimen.radius_small)
        setCardBackgroundColor(ContextCompat.getColor(this.context, DesignR.color.background_human_card))
        // The binding is not kept, because the card never updates the inflated content afterwards.
        EmptyViewBinding.inflate(LayoutInflater.from(this.context), this)
    }
}
