/*
 * A card whose corner radius and shimmer background color come from theme resources, with
 * EmptyRootBinding inflated into it. Only the two-argument constructor is declared, which is the
 * one LayoutInflater calls when inflating this view from XML.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.tiles.binding.EmptyRootBinding
import com.google.android.material.card.MaterialCardView
import design.GameSheetIconRes
import theme.GameSheetDimenRes

class PromotedGridShimmerComponent(context: Context, attrs : AttributeSet?) : MaterialCardView(context, attrs) {

    init {
        radius = resources.getDimension(GameSheetDimenRes.cardCornerRadius)
        setCardBackgroundColor(ContextCompat.getColor(context, GameSheetIconRes.shimmerBackground))
        val inflater = LayoutInflater.from(context)
        EmptyRootBinding.inflate(inflater, this)
    }
}
