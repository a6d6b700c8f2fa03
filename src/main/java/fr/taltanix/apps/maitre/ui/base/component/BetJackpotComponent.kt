/*
 * Shows a jackpot amount with its unit, caption, date and prefix, either as static text or as a
 * two-second count-up animation. setLoading swaps the content for a shimmer, placeholder
 * backgrounds and runs of spaces. The two methods share jackpotAnimator: bind and setLoading(true)
 * cancel it, so an older animation cannot keep writing into valueText. setLoading overwrites
 * valueText, stakeText, returnText and titleText with spaces for both true and false, so bind has
 * to run after setLoading(false) for the data to appear.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.annotation.CheckResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import res.ExplanationIconIds
import compat.DrawableHelper
import ui.binding.ShimmerTextBinding
import app.ext.fromHtmlWithScripts
import app.ext.toScriptSpannable
import fr.taltanix.apps.maitre.ui.base.model.BannerModel

/**
 * Jackpot amount with loading placeholders.
 */
class BetJackpotComponent(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ShimmerTextBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ShimmerTextBinding.inflate(inflater, this)
    }
    private val spacer = " "
    private var jackpotAnimator: ValueAnimator? = null

    /**
     * Binds the jackpot model.
     */
    @CheckResult
    fun bind(model: BannerModel.GameJackpotModel) = binding.also {
        // Hides any shimmer left on by setLoading(true) before real content is shown.
        it.loadingShimmer.hideShimmer()
        // Stops the previous count-up so its update listener stops writing into valueText.
        jackpotAnimator?.cancel()

        val maxValue = model.amountNumber
        val currentUnit = model.amountUnit
        // The animation runs only when the flag is set and both the number and the unit are
        // present; otherwise the preformatted amount string is shown as is.
        if (model.isAnimated && (maxValue != null) && (currentUnit != null)) {
            it.oddsText.text = currentUnit // set amount unit
            // Fills subtitleText with one "8" per digit of the target; for example, 12345 gives
            // "88888".
            it.subtitleText.text = MAX_DIGITS.repeat(maxValue.toString().length)
            // Counts from 1 to maxValue over 2000 ms with a decelerating curve, and each frame
            // writes the current integer into valueText.
            val maxAnimator = ValueAnimator.ofInt(1, maxValue).apply {
                interpolator = DecelerateInterpolator()
                duration = 2000
                addUpdateListener { animation -> updateAnimatedValue(it, animation) }
            }
            // Kept so that a later bind or setLoading(true) can cancel it.
            jackpotAnimator = maxAnimator
            maxAnimator.start()
        } else {
            it.valueText.text = model.amount
        }

        val amountTextSize = model.amountTextSize
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        it.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(amountTextSize))
        it.oddsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(amountTextSize))

        val unitTextSize = model.unitTextSize
        it.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(unitTextSize))

        // The color resource is resolved once and shared by the amount, unit and status texts.
        val resolvedColor = ContextCompat.getColor(context, model.amountColor)
        it.valueText.setTextColor(resolvedColor)
        it.oddsText.setTextColor(resolvedColor)
        it.statusText.setTextColor(resolvedColor)

        // A null caption clears the title instead of keeping the previous text.
        it.titleText.text = model.caption?.toScriptSpannable()
        it.stakeText.text = model.date

        // returnText is shown only when prefix is non-null. The first block returns Unit, so the
        // elvis branch runs only when returnSpannable is null, and then the view is hidden.
        val returnSpannable = model.prefix?.toScriptSpannable()
        returnSpannable?.run {
            it.returnText.isVisible = true
            it.returnText.text = this
        } ?: run {
            it.returnText.isVisible = false
        }

        // A null unit clears statusText.
        it.statusText.text = model.unit?.let { fromHtmlWithScripts(it, 0.6f) }
    }

    @CheckResult
    fun setLoading(isLoading: Boolean) = binding.also { binding ->
        if (isLoading) {
            // Cancelling here keeps a running count-up from overwriting the blank placeholder
            // text.
            binding.loadingShimmer.showShimmer(true)
            jackpotAnimator?.cancel()
        } else {
            binding.loadingShimmer.hideShimmer()
        }

        // The placeholder drawables are used only while loading; null removes them once loading
        // ends.
        val tinyViewBackground = if (isLoading) {
            DrawableHelper.getDrawable(context, ExplanationIconIds.loadingPlaceholder)
        } else {
            null
        }

        val priceRowBackground = if (isLoading) {
            DrawableHelper.getDrawable(context, ExplanationIconIds.loadingRowPlaceholder)
        } else {
            null
        }

        binding.priceRow.background = priceRowBackground
        binding.stakeText.background = tinyViewBackground
        binding.returnText.background = tinyViewBackground
        binding.titleText.background = tinyViewBackground

        // Space runs of 10, 15, 10 and 70 characters size the views while they are blank. This
        // runs for both loading states.
        binding.valueText.text = spacer.repeat(10)
        binding.stakeText.text = spacer.repeat(15)
        binding.returnText.text = spacer.repeat(10)
        binding.titleText.text = spacer.repeat(70)
    }

    companion object {
        private const val MAX_DIGITS = "8"

        // Update the value of the animation at the given animation frame
        private fun updateAnimatedValue(binding: ShimmerTextBinding, animation: ValueAnimator) {
            // The cast holds because the animator is built with ofInt.
            binding.valueText.text = (animation.animatedValue as Int).toString()
        }
    }
}
