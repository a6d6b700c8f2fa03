/*
 * Inflates a shimmer placeholder into this frame; show makes the component visible and starts the
 * top and bottom shimmers, and hide makes it invisible and stops both.
 */
package fr.taltanix.apps.maitre.dalderel.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding3.ShimmerBinding

class DetailShimmerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ShimmerBinding =
        ShimmerBinding.inflate(LayoutInflater.from(context), this)

    fun hide() = with(binding) {
        // The binding has no isVisible, so this sets the visibility of the component itself, not
        // of a view inside the layout.
        isVisible = false
        shimmerBottom.stopShimmer()
        shimmerTop.stopShimmer()
    }

    fun show() = with(binding) {
        isVisible = true
        shimmerBottom.startShimmer()
        shimmerTop.startShimmer()
    }
}
