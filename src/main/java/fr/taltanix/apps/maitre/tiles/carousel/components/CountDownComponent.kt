/*
 * A text view showing the seconds left until model.closeDate, refreshed on every whole second
 * while attached. setModel stores the model, picks the text color and calls updateText. updateText
 * computes the remaining time from the server timestamp, formats it and reposts tickRunnable for
 * the next second boundary. onAttachedToWindow restarts that loop, and onDetachedFromWindow
 * removes the pending tick.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import app.text.spans.TabularDigitSpan
import app.time.TimestampedValue
import di.coreComponent
import fr.taltanix.appfdj.common.core.utils.KNTimerHelper
import fr.taltanix.apps.maitre.tiles.carousel.models.CountDownModel

class CountDownComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stays null until setModel is called. tickRunnable reads this field, so each tick uses the
     * latest model.
     */
    private var model: CountDownModel? = null

    /**
     * Lazy, so the core component is only looked up once a non-null model needs the time. With no
     * model, as in the layout preview, it is never touched.
     */
    private val currentDateProvider: TimestampedValue by lazy {
        context.coreComponent.timestampedValue()
    }

    private val tickRunnable = Runnable {
        updateText(model)
    }

    private fun formatRemainingTime(remainingTimeInSeconds: Long): CharSequence {
        return SpannableStringBuilder().inSpans(
            TabularDigitSpan(':')
        ) {
            // If the helper returns null, the span stays empty and so does the text.
            KNTimerHelper.getFormattedRemainingTime(remainingTimeInSeconds)?.let { append(it) }
        }
    }

    private fun formatRemainingDotted(remainingTimeInSeconds: Long): CharSequence {
        return SpannableStringBuilder().inSpans(
            TabularDigitSpan(':')
        ) {
            append(KNTimerHelper.getFormattedRemainingTimeWithDotSeparator(remainingTimeInSeconds))
        }
    }

    private fun updateText(model: CountDownModel?) {
        if (model == null) {
            // With no model, the layout preview shows a sample of 4587 seconds, while at runtime
            // the text is cleared.
            text = if (isInEditMode) {
                formatRemainingTime(4587)
            } else {
                null
            }
            return
        }
        val serverTimeMs = currentDateProvider.timestamp
        // closeDate is in seconds and the timestamp is in milliseconds, and the division happens
        // first. For example, closeDate 1000 and timestamp 995_400 ms give 1000 - 995 = 5 seconds.
        val remainingTime: Long = model.closeDate - serverTimeMs / 1000L
        // A remaining time of exactly 0 still counts as running, so one more tick is scheduled.
        val isFinished = remainingTime < 0L
        // Only Closable models switch to closeLabel after closing. Other models keep showing the
        // dotted format, including a negative value on the final update.
        text = if (model is CountDownModel.Closable && isFinished) {
            model.closeLabel
        } else if (model is CountDownModel.Closable) {
            formatRemainingTime(remainingTime)
        } else {
            formatRemainingDotted(remainingTime)
        }
        // Ticking continues only while time remains and the view is attached. A detached view
        // restarts from onAttachedToWindow.
        if (!isFinished && isAttachedToWindow) {
            val elapsed = serverTimeMs % 1000L
            // The delay lands the next tick on the next whole server second. For example, a
            // timestamp of 995_400 gives elapsed 400 and a delay of 600 ms. mod keeps the result
            // between 1 and 1000 even for a negative timestamp.
            val next = 1000L - elapsed.mod(1000L)
            postOnAnimationDelayed(tickRunnable, next)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateText(model)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending tick so a detached view does no further updates.
        removeCallbacks(tickRunnable)
    }

    fun setModel(model: CountDownModel) {
        this.model = model
        // A non-empty hex color on a Closable model overrides the color resource. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        if (model is CountDownModel.Closable && !model.labelColorHex.isNullOrEmpty()) {
            setTextColor(Color.parseColor(model.labelColorHex))
        } else {
            setTextColor(ContextCompat.getColor(context, model.labelColor))
        }
        updateText(model)
    }
}
