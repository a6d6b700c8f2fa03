/*
 * Drives a bet header made of a swappable details area and a status card that fades in and out.
 * showDetails clears the content layout and inserts one of two lazily created child components,
 * picking the progress-based one whenever the model has a progress value. bindStatus fills or
 * collapses the status card and then goes through setStatusHidden, which remembers the last
 * requested state so repeated requests do nothing. Alpha changes are animated only once the view
 * is laid out and outside the layout editor; otherwise they are applied at once.
 */
package fr.taltanix.domain.bet.design.component.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import animation.Interpolators
import app.view2.CardBinding
import design.DesignColors
import fr.taltanix.design.core.model.ProfitModel
import ui.bet.BetDetailHeaderLegacyUIModel
import compat.DrawableHelper
import kotlin.time.Duration.Companion.seconds

class HeaderGameDetailsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardBinding = CardBinding.inflate(LayoutInflater.from(context), this)

    var onResultButtonClickListener: (() -> Unit)? = null

    private val infoComponent: HeaderGameDetailsClassicComponent by lazy {
        HeaderGameDetailsClassicComponent(context).apply {
            // The outer listener is read at click time, so assigning onResultButtonClickListener
            // after the component was created still takes effect.
            onResultButtonClickListener = { this@HeaderGameDetailsComponent.onResultButtonClickListener?.invoke() }
        }
    }

    private val aboComponent: HeaderGameDetailsAboComponent by lazy {
        HeaderGameDetailsAboComponent(context)
    }

    private fun animateStatusAlpha(finalValue: Float) {
        // Restarting from the card's current alpha lets a reversed request continue mid-fade, e.g.
        // from 0.4 toward 1.0 with FADE_IN.
        if (statusAlphaAnimator.isRunning) {
            statusAlphaAnimator.cancel()
        }
        statusAlphaAnimator.apply {
            val startValue = binding.cardView.alpha
            // 0.1 seconds becomes 100 ms.
            duration = ANIMATION_DURATION_S.seconds.inWholeMilliseconds
            interpolator = if (finalValue > startValue) Interpolators.FADE_IN else Interpolators.FADE_OUT
            setFloatValues(startValue, finalValue)
            start()
        }
    }

    private val statusAlphaAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            addUpdateListener { animator -> binding.cardView.alpha = animator.animatedValue as Float }
        }
    }

    /**
     * Holds the last requested state rather than the live alpha, and starts false to match the
     * card's initial visible state.
     */
    private var statusHidden: Boolean = false

    private fun setStatusHidden(hidden: Boolean) {
        // Before layout or in the editor, alpha is set directly with no animation.
        val enableAnimations = isLaidOut && isInEditMode.not()
        if (statusHidden != hidden) {
            val finalAlpha = if (hidden) 0.0F else 1.0F
            if (enableAnimations) {
                animateStatusAlpha(finalAlpha)
            } else {
                binding.cardView.alpha = finalAlpha
            }
            statusHidden = hidden
        }
    }

    fun setStatusHiddenIfVisible(hide: Boolean) {
        // While the card is GONE, because bindStatus had no model, hide requests are ignored.
        if (binding.cardView.visibility == View.VISIBLE) {
            setStatusHidden(hide)
        }
    }

    fun showDetails(model: BetDetailHeaderLegacyUIModel) = binding.contentLayout.run {
        visibility = View.VISIBLE
        // The same lazy child instances are reused, so the previous one must be detached before
        // either is added again.
        removeAllViews()
        if (model.progress != null) {
            addView(aboComponent)
            aboComponent.bind(model.info, model.subInfo, model.progress)
        } else {
            addView(infoComponent)
            infoComponent.bind(model.info, model.subInfo, model.button)
        }
    }

    fun bindStatus(model: ProfitModel?, temporarilyHidden: Boolean) = binding.cardView.run {
        if (model == null) {
            clearAnimation()
            statusAlphaAnimator.cancel()
            alpha = 0.0F
            visibility = GONE
            // Marking it hidden means a later bindStatus with temporarilyHidden false fades the
            // card back in.
            statusHidden = true
        } else {
            visibility = View.VISIBLE
            binding.labelView.apply {
                text = model.label
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left */    if (model.hasProfit) DrawableHelper.getDrawable(context, DesignColors.statusIcon) else null,
                    /* top */     null,
                    /* right */   null,
                    /* bottom */  null
                )
            }
            setStatusHidden(temporarilyHidden)
        }
    }

    companion object {
        private const val ANIMATION_DURATION_S = 0.1

        private const val GONE = View.GONE
    }
}
