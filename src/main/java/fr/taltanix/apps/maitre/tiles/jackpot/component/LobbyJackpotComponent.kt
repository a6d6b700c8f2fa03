/*
 * A card view that shows a jackpot amount, counting from the model's start value to its end value
 * with a ValueAnimator and rendering each frame as the formatted amount, a non-breaking space and
 * a dimmed suffix. bindModel cancels any previous animation before it starts a new one, and
 * onDetachedFromWindow cancels the running one so that no updates reach a detached view.
 */
package fr.taltanix.apps.maitre.tiles.jackpot.component

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.core.text.inSpans
import com.google.android.material.card.MaterialCardView
import app.tiles.binding.TextImageBinding
import design.R
import fr.taltanix.appfdj.common.lobby.utils.illiko.KNObteVikAmountUtils
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import app.text.spans.TabularDigitSpan
import text.toDimmedSpanned
import kotlin.math.absoluteValue
import kotlin.math.min

class LobbyJackpotComponent: MaterialCardView {
    private val binding = TextImageBinding.inflate(LayoutInflater.from(context), this)

    private var runningAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    init {
        radius = resources.getDimension(R.dimen.card_corner_radius)
    }

    fun bindModel(model: ObteVikLobbyModel): Unit = with(binding) {
        subtitleView.text = model.description

        // Cancelling first stops an earlier animator from writing its values into titleView
        // alongside the new one.
        runningAnimator?.cancel()
        val suffix = model.suffix?.toDimmedSpanned()
        // When the amounts are equal there is nothing to animate, so the final text is set at
        // once.
        if (model.amountStart == model.amountEnd) {
            setAmountText(model.amountEnd, suffix)
        } else {
            val newAnimator = ValueAnimator.ofFloat(model.amountStart, model.amountEnd).apply {
                interpolator = DecelerateInterpolator()
                // 100 ms per unit of change, capped at 90% of the model's duration
                val durationMs = (model.amountEnd - model.amountStart).absoluteValue * 100.0
                // Example: going from 10 to 15 gives 500 ms; if model.duration is 400, the cap is
                // 360, so 360 ms is used; toLong truncates any fraction.
                duration = min(model.duration.absoluteValue * 0.9, durationMs).toLong()
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Float

                    setAmountText(progress, suffix)
                }
                start()
            }

            runningAnimator = newAnimator
        }
    }

    private fun setAmountText(progress: Float, suffix: Spanned?): Unit = with(binding) {
        val stringRepresentation = KNObteVikAmountUtils.toStringAmountWithSignificantZero(progress)
        // A null suffix appends an empty string, leaving the amount followed by the non-breaking
        // space.
        titleView.text = SpannableStringBuilder()
            .inSpans(TabularDigitSpan()) { append(stringRepresentation) }
            .append('\u00A0')
            .append(suffix ?: "")
    }

    /**
     * This returns minimumHeight directly, whereas View's default also takes the background's
     * minimum height into account.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return minimumHeight
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        runningAnimator?.cancel()
    }
}
