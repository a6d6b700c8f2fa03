/*
 * Wraps a GaugeComponent in a sticky bar that starts gone, slides in from above on show and slides
 * back up on hide, each over 300 ms. show and hide return early when the bar is already in the
 * requested state, so the slide never restarts. bindModel lets the gauge animate only while the
 * bar is on screen.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ui.binding2.GaugeBinding
import design.GameSheetIconRes
import app.pack.model.GaugeModel
import res.DimenIds

class GaugeStickyComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = GaugeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Y moves from minus one own height to zero, so the bar drops in from just above its place;
     * slideOutAnimation below runs the reverse.
     */
    private val slideInAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
        Animation.RELATIVE_TO_SELF, 0f
    ).apply { duration = 300 }

    private val slideOutAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, -1f
    ).apply { duration = 300 }

    init {
        setBackgroundResource(GameSheetIconRes.stickyGaugeItemBackground)
        elevation = resources.getDimension(DimenIds.elevation)
        isGone = true
    }

    fun hide() {
        if (isGone) return
        isGone = true
        startAnimation(slideOutAnimation)
    }

    fun show() {
        if (isVisible) return
        isVisible = true
        startAnimation(slideInAnimation)
    }

    fun bindModel(model: GaugeModel) {
        // isShown is false while this view or any ancestor is not visible, so updates to a hidden
        // bar apply instantly instead of animating.
        binding.gaugeComponent.bind(model, isShown)
    }
}
