/*
 * Shows a pack's title and two labelled counts, one for simple grids and one for codes.
 * bindViewModel either writes the counts straight away or counts each one up from 0 in an
 * animation. The two animators are kept in fields so that cancelAnimations can stop them.
 */
package fr.taltanix.apps.maitre.bet.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.TextGridBinding
import app.ext.setTextOrHide
import app.pack.model.PackContentModel

class BetMultiChancePackContentComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextGridBinding.inflate(LayoutInflater.from(context), this)

    private var gridCountAnimator: ValueAnimator? = null
    private var codeCountAnimator: ValueAnimator? = null

    /**
     * Starts at once and counts the text from 0 up to targetValue over one second, slowing down
     * toward the end. The animator is returned so the caller can keep it and stop it later.
     */
    private fun animateCount(
        textView: TextView,
        targetValue: Int,
    ): ValueAnimator {

        return ValueAnimator.ofInt(0, targetValue).apply {
            interpolator = DecelerateInterpolator()
            duration = 1_000L
            addUpdateListener {
                textView.text = it.animatedValue.toString()
            }
            start()
        }
    }

    fun cancelAnimations() {
        gridCountAnimator?.apply {
            // end() jumps to the final value, so the update listener writes the target count
            // before the listeners are removed.
            end()
            cancel()
            removeAllUpdateListeners()
        }
        codeCountAnimator?.apply {
            end()
            cancel()
            removeAllUpdateListeners()
        }
    }

    fun bindViewModel(viewModel: PackContentModel, withAnimation: Boolean) {
        // The title goes through setTextOrHide, with GONE as the visibility used when it is
        // hidden.
        binding.firstLabel.setTextOrHide(viewModel.title, View.GONE)
        binding.fourthLabel.text = viewModel.nbSimpleGridsSuffix
        binding.fifthLabel.text = viewModel.separator
        binding.secondLabel.text = viewModel.nbCodesSuffix

        if (withAnimation) {
            gridCountAnimator = animateCount(binding.thirdLabel, viewModel.nbSimpleGridsValue)
            codeCountAnimator = animateCount(binding.sixthLabel, viewModel.nbCodesValue)
        } else {
            // Without animation, the final numbers are written directly and no animator is
            // created.
            binding.thirdLabel.text = viewModel.nbSimpleGridsValue.toString()
            binding.sixthLabel.text = viewModel.nbCodesValue.toString()
        }
    }

    companion object
}
