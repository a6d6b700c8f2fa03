package drawables

import android.content.res.ColorStateList
import android.graphics.ColorFilter
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * A LottieDrawable that follows the tint its host gives it, as a MaterialButton does with its
 * icon. LottieDrawable ignores setColorFilter, so the tint colour for the current state is laid on
 * every layer through a colour-filter value callback.
 */
open class TintedLottieDrawable : LottieDrawable() {

    private var tint: ColorStateList? = null

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        applyTint()
    }

    override fun isStateful(): Boolean = tint?.isStateful == true || super.isStateful()

    override fun onStateChange(state: IntArray): Boolean {
        val changed = super.onStateChange(state)
        return applyTint() || changed
    }

    /**
     * Returns true when a tint was applied. Before the composition is set, lottie keeps the
     * callback and applies it once the composition arrives.
     */
    private fun applyTint(): Boolean {
        val tintList = tint
        val filter: ColorFilter? = tintList?.let { SimpleColorFilter(it.getColorForState(state, it.defaultColor)) }
        addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(filter))
        invalidateSelf()
        return tintList != null
    }
}
