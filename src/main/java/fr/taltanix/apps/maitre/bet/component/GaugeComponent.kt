/*
 * Shows a gauge made of a progress bar with start and end labels, a description, a status line and
 * an optional styled prize label, all filled by bind. Each bind first writes the texts, then
 * switches between the loading state and the enabled state, then moves the bar either at once or
 * through ProgressAnimation. The view's isEnabled flag records which of the two states is showing,
 * so updateEnabled acts only when that state changes. onVisibilityChanged cuts a running progress
 * animation short once the view is no longer visible.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.progress.ProgressAnimation
import ui.binding2.ProgressInfoBinding
import app.ext.setTextOrHide
import app.pack.model.GaugeModel
import app.pack.model.GaugeProfitModel
import interpolation.CircularEaseInOutInterpolator
import interpolation.CubicEaseInOutInterpolator
import kotlin.math.abs
import res.DimenIds
import res.FontIds

class GaugeComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These getters are read again on each access; the fonts and sizes they point to are resolved
     * once, by the lazy fields below.
     */
    private companion object {
        private val FONT_METROPOLIS_BOLD get() = FontIds.metropolisBold
        private val FONT_METROPOLIS_MEDIUM get() = FontIds.metropolisMedium

        private val TEXT_SIZE_MEDIUM get() = DimenIds.mediumTextSize
        private val TEXT_SIZE_REGULAR get() = DimenIds.regularTextSize
        private val TEXT_SIZE_SMALL get() = DimenIds.smallTextSize

        private const val BINDING_LABEL_MAX_PROFIT = 8
    }

    /**
     * Resolved on first use, and throws IllegalArgumentException if the resource yields no
     * typeface; bindPrizeLabel uses only its style flags, not the typeface itself.
     */
    private val metropolisBold by lazy {
        requireNotNull(ResourcesCompat.getFont(context, FONT_METROPOLIS_BOLD)) { "Metropolis-Bold font not found" }
    }

    private val metropolisMedium by lazy {
        requireNotNull(ResourcesCompat.getFont(context, FONT_METROPOLIS_MEDIUM)) { "Metropolis-Medium font not found" }
    }

    private val mediumTextSize by lazy {
        resources.getDimensionPixelSize(TEXT_SIZE_MEDIUM)
    }

    private val regularTextSize by lazy {
        resources.getDimensionPixelSize(TEXT_SIZE_REGULAR)
    }

    private val smallTextSize by lazy {
        resources.getDimensionPixelSize(TEXT_SIZE_SMALL)
    }

    private val binding = ProgressInfoBinding.inflate(LayoutInflater.from(context), this)

    private val decreaseInterpolator = CircularEaseInOutInterpolator()
    private val increaseInterpolator = CubicEaseInOutInterpolator()
    private val progressAnimation: ProgressAnimation
    private val fadeInAnimation: AlphaAnimation

    // Stays false while the superclass constructor may already call onVisibilityChanged
    private var animationEnabled = true

    /**
     * showLoading gets false because fadeInAnimation is not assigned yet at this point; it leaves
     * isEnabled false, so the first bind with an enabled model goes through hideLoading.
     */
    init {
        showLoading(false)
        progressAnimation = ProgressAnimation(binding.progressBar)
        fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 800}
    }

    /**
     * Gives the prize alone, or the prize, a newline and the option; bindPrizeLabel computes its
     * span offsets from this exact layout.
     */
    private fun buildGaugeLabelText(gaugeModel: GaugeProfitModel): String =
        StringBuilder(gaugeModel.prize).apply {
            gaugeModel.option?.let { append("\n").append(it) }
        }.toString()

    private fun showLoading(withAnimation: Boolean) {
        binding.divider.isVisible = true
        binding.secondaryText.isVisible = true
        if (withAnimation) binding.divider.startAnimation(fadeInAnimation)
        isEnabled = false
    }

    private fun hideLoading() {
        binding.divider.isGone = true
        binding.secondaryText.isGone = true
        binding.progressBar.isVisible = true
        isEnabled = true
    }

    /**
     * Returns early when the state already matches, so repeated binds do not replay the divider
     * fade-in.
     */
    private fun updateEnabled(enable: Boolean, withAnimation: Boolean) {
        if (isEnabled == enable) return
        if (enable) hideLoading() else showLoading(withAnimation)
    }

    private fun bindPrizeLabel(gaugeModel: GaugeProfitModel?) = binding.labelText.run {
        if (gaugeModel == null) isGone = true else isVisible = true
        gaugeModel?.also {

            val span = SpannableString(buildGaugeLabelText(it))

            val prizeEndIndex = gaugeModel.prize.length
            span.setSpan(AbsoluteSizeSpan(mediumTextSize), 0, prizeEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            span.setSpan(StyleSpan(metropolisBold.style), 0, prizeEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            // Example: prize "10 €" (4 chars) and option "x2" give "10 €\nx2"; the prize spans
            // 0..4 and the option span runs 4..7, covering the newline plus the option and ending
            // at the text length.
            val optionEndIndex = prizeEndIndex + (gaugeModel.option?.length ?: 0) + 1
            if (gaugeModel.option != null) {
                span.setSpan(AbsoluteSizeSpan(smallTextSize), prizeEndIndex, optionEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                span.setSpan(StyleSpan(metropolisMedium.style), prizeEndIndex, optionEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            text = span
        }
    }

    private fun animateProgress(newValue: Int, withAnimation: Boolean) = binding.progressBar.run {
        // An unchanged value returns here, so rebinding the same percent never restarts the
        // animation.
        if (newValue == progress) return@run

        if (!withAnimation) {
            progress = newValue
            return@run
        }

        progressAnimation.fromProgress = progress
        progressAnimation.toProgress = newValue
        // Duration is 10 ms per point: 30 to 80 gives diff 50, so 500 ms with the cubic
        // interpolator; 80 to 30 gives diff -50, the same 500 ms, with the circular one.
        val diff = progressAnimation.toProgress - progressAnimation.fromProgress
        progressAnimation.interpolator = if (diff < 0) decreaseInterpolator else increaseInterpolator
        progressAnimation.duration = abs(diff) * 10L
        startAnimation(progressAnimation)
    }

    /**
     * With withAnimation false, the state change and the new progress are applied at once, without
     * the fade or the progress animation.
     */
    fun bind(model: GaugeModel, withAnimation: Boolean = true) {
        binding.primaryText.text = model.startMention
        binding.valueText.text = model.endMention
        binding.secondaryText.text = model.description

        binding.statusText.setTextOrHide(model.maxProfit, BINDING_LABEL_MAX_PROFIT)

        bindPrizeLabel(model.profit)

        updateEnabled(model.enabled, withAnimation)

        animateProgress(model.percent, withAnimation)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (animationEnabled && visibility != View.VISIBLE) {
            binding.progressBar.run {
                // Only this component's own progress animation is stopped; the bar jumps to that
                // animation's target, so it is not left part-way when the view shows again.
                if (animation == progressAnimation) {
                    clearAnimation()
                    progress = progressAnimation.toProgress
                }
            }
        }
    }
}
