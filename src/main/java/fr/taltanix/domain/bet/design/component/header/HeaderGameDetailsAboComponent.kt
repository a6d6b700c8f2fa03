/*
 * Renders a game header with a subtitle, a footer and a circular progress view, all filled by
 * bind, which sends the progress model to one of five display routines chosen by its subtype. The
 * score routine hides the title and shows a status text built as done count, separator and total,
 * with the done count larger and bold. The other routines hide the score and status and show the
 * model's mention as the title, each setting the circle color and three of them filling the circle
 * to 100 of 100. Typefaces and text sizes load lazily, so only the score routine ever reads them.
 */
package fr.taltanix.domain.bet.design.component.header

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.view2.ResultsBinding
import design.Colors
import design.DesignTokens
import design.Fonts
import app.ext.resolveColorAttribute
import app.ext.setTextOrHide
import ui.bet.BetProgressUIModel

/**
 * UI component to display header information of the game details.
 *
 * @constructor
 * @param context Context. The context.
 * @param attrs AttributeSet. The attributes.
 * @param defStyleAttr Int. Default styles.
 */
class HeaderGameDetailsAboComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view at construction, so every bound view exists before bind
     * is first called.
     */
    private val binding = ResultsBinding.inflate(LayoutInflater.from(context), this)

    private val boldTypeface by lazy {
        // A missing font throws IllegalArgumentException on first score display rather than
        // yielding null; the spans only use the typeface's style flags.
        requireNotNull(ResourcesCompat.getFont(context, Fonts.metropolisBold)) { "Metropolis-Bold font not found" }
    }
    private val mediumTypeface by lazy {
        requireNotNull(ResourcesCompat.getFont(context, Fonts.metropolisMedium)) { "Metropolis-Medium font not found" }
    }

    /**
     * Pixel sizes for the done count (larger) and for the separator-plus-total tail of the status
     * text.
     */
    private val xxlargeTextSize by lazy { resources.getDimensionPixelSize(DesignTokens.textSizeXxlarge) }
    private val xlargeTextSize by lazy { resources.getDimensionPixelSize(DesignTokens.textSizeXlarge) }

    private fun showSuccess(model: BetProgressUIModel.JalvaRelInProgress) {
        showInfo(model)
        binding.progressView.progressCircleColor = ContextCompat.getColor(context, model.progressColor)
        // Zero duration and delay make the full circle appear at once instead of animating toward
        // 100.
        binding.progressView.animationDuration = 0L
        binding.progressView.animationDelay = 0L
        binding.progressView.max = 100
        binding.progressView.progress = 100
    }

    /**
     * Only the circle color changes here, so max, progress and animation settings stay as the
     * previous bind left them on this reused view.
     */
    private fun showNeutral(model: BetProgressUIModel.JalvaRelSuspended) {
        showInfo(model)
        // Color value with a zero alpha channel
        binding.progressView.progressCircleColor = 8
    }

    private fun showCompleted(model: BetProgressUIModel.JalvaRelTerminated) {
        showInfo(model)
        binding.progressView.animationDuration = 0L
        binding.progressView.animationDelay = 0L
        binding.progressView.max = 100
        binding.progressView.progress = 100
        // Uses a fixed color resource instead of the model's progressColor.
        binding.progressView.progressCircleColor = ContextCompat.getColor(context, Colors.progressTerminated)
    }

    /**
     * Shared by four of the five routines to switch the header from score layout to title layout.
     */
    private fun showInfo(model: BetProgressUIModel) {
        binding.statusView.visibility = View.GONE
        binding.scoreView.visibility = View.GONE
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.setText(model.mention)
    }

    private fun showScore(model: BetProgressUIModel.AboInProgress) {
        binding.statusView.visibility = View.VISIBLE
        binding.scoreView.visibility = View.VISIBLE
        binding.titleView.visibility = View.GONE
        binding.scoreView.setText(model.mention)
        // The circle shows real progress here, e.g. terminated 3 of total 10 fills three tenths.
        binding.progressView.max = model.total
        binding.progressView.progress = model.terminated
        binding.progressView.progressCircleColor = ContextCompat.getColor(context, model.progressColor)
        val score = model.terminated.toString()
        val maximum = model.total.toString()
        // With terminated 3 and total 10 the text is "3", the separator, then "10"; score.length
        // is 1, so index 0 to 1 gets the large bold spans and 1 to the end gets the smaller medium
        // spans.
        val spannable =
            SpannableString("$score${model.separator}$maximum")
        with(binding.statusView) {
            spannable.run {
                setSpan(
                    AbsoluteSizeSpan(xxlargeTextSize),
                    0,
                    score.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                setSpan(
                    StyleSpan(boldTypeface.style),
                    0,
                    score.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                setSpan(
                    AbsoluteSizeSpan(xlargeTextSize),
                    score.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                setSpan(
                    StyleSpan(mediumTypeface.style),
                    score.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            }
            setText(spannable)
        }
    }

    /**
     * Unlike the success and completed routines, it leaves the view's animation duration and delay
     * unchanged.
     */
    private fun showProgress(model: BetProgressUIModel.AboTerminated) {
        showInfo(model)
        binding.progressView.progressCircleColor = ContextCompat.getColor(context, model.progressColor)
        binding.progressView.max = 100
        binding.progressView.progress = 100
    }

    /**
     * Bind view data.
     *
     * @param info String? Header info.
     * @param subInfo String? Extra info. Field ignored if null.
     * @param progress BetProgressUIModel Progression of the game.
     */
    fun bind(
        info: String?,
        subInfo: String?,
        progress: BetProgressUIModel,
    ) {
        binding.subtitleView.setTextOrHide(info, View.GONE)
        binding.footerView.setTextOrHide(subInfo, View.GONE)
        // Set before the subtype branch, so every subtype gets the theme-resolved background
        // color.
        binding.progressView.progressBackgroundColor = context.theme.resolveColorAttribute(progress.progressBackgroundColor)
        when (progress) {
            is BetProgressUIModel.AboInProgress -> showScore(progress)
            is BetProgressUIModel.AboTerminated -> showProgress(progress)
            is BetProgressUIModel.JalvaRelInProgress -> showSuccess(progress)
            is BetProgressUIModel.JalvaRelTerminated -> showCompleted(progress)
            is BetProgressUIModel.JalvaRelSuspended -> showNeutral(progress)
        }
    }
}
