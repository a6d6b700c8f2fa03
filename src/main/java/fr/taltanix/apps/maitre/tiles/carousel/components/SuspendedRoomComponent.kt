/*
 * A card with small rounded corners and the background_suspended_room colour. It holds an
 * icon-and-text layout whose text the caller sets through setLabel.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import app.tiles.binding.IconTextBinding
import tileres.R as TileR

class SuspendedRoomComponent(context: Context, attrs: AttributeSet?) : MaterialCardView(
    context,
    attrs
) {
    /**
     * The layout is inflated into this card as its parent and kept so that setLabel can reach its
     * text view.
     */
    private val binding = IconTextBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        radius = resources.getDimension(TileR.dimen.radius_small)
        setCardBackgroundColor(ContextCompat.getColor(this.context, TileR.color.background_suspended_room))
    }

    /**
     * Each call replaces the text shown before.
     */
    fun setLabel(label: String) {
        binding.text.text = label
    }
}
