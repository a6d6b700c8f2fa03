/*
 * Builds callbacks that put a loaded Lottie drawable on a button, and swaps a button between its
 * label and a looping loading icon.
 */
package app.ui.extensions

import android.animation.ValueAnimator
import res.ShakeIconIds
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import drawables.TintedLottieDrawable
import java.lang.ref.WeakReference

fun MaterialButton.iconSetter(): (LottieDrawable) -> Unit {
    // Held weakly so a late load does not keep a gone button alive; the drawable is then simply
    // dropped.
    val buttonRef = WeakReference(this)
    return { drawable ->
        buttonRef.get()?.setIcon(drawable)
    }
}

fun MaterialButton.loadingIconSetter(): (LottieDrawable) -> Unit {
    val buttonRef = WeakReference(this)
    return { drawable ->
        buttonRef.get()?.apply {
            icon = drawable
            drawable.repeatCount = ValueAnimator.INFINITE
            drawable.playAnimation()
        }
    }
}

fun MaterialButton.setLoadingState(
    label: String,
    isLoading: Boolean
) {
    if (isLoading) {
        val shakeDrawable = TintedLottieDrawable()
        shakeDrawable.loadLottieAsset(
            context = context,
            resId = ShakeIconIds.loadingAnimation,
            onAnimationLoaded = loadingIconSetter()
        )
        // The text clears at once, but the icon only appears if the asynchronous load succeeds.
        setText(null)
    } else {
        icon = null
        text = label
    }
}
