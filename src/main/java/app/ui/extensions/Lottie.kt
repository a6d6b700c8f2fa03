/*
 * Helpers for Lottie animations that recolour layers from the current theme, switch endless
 * looping on or off, and load a raw-resource composition into a drawable in the background. A
 * failed load is only logged, so the callback runs only when loading succeeds.
 */
package app.ui.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import animation.AnimationKeyPath
import app.ext.resolveColorAttribute
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import designsystem.GameColorAttrs
import logging.AppLogger

/**
 * Applies dynamic primary and secondary colors to a [LottieAnimationView].
 */
fun LottieAnimationView.applyDynamicColors() {
    val theme = context.theme

    // Colours are resolved once here, so the callbacks keep returning these values even after a
    // later theme change.
    val primaryColor = theme.resolveColorAttribute(GameColorAttrs.gamePrimary)
    val secondaryColor = theme.resolveColorAttribute(GameColorAttrs.gameSecondary)

    addValueCallback(AnimationKeyPath("**", "game-primary"), LottieProperty.COLOR) { frame -> primaryColor }
    addValueCallback(AnimationKeyPath("**", "game-secondary"), LottieProperty.COLOR) { frame -> secondaryColor }
}

/**
 * Turning looping on also starts playback if it is stopped; turning it off only sets zero repeats,
 * so the current run finishes.
 */
fun LottieDrawable.setLooping(loop: Boolean) {
    if (loop) {
        repeatCount = ValueAnimator.INFINITE
        if (!isRunning) {
            playAnimation()
        }
    } else repeatCount = 0
}

fun LottieDrawable.loadLottieAsset(
    context: Context,
    @RawRes resId: Int,
    onAnimationLoaded: (LottieDrawable) -> Unit
) {
    val resources = context.resources
    LottieCompositionFactory.fromRawRes(context, resId)
        .addFailureListener { throwable ->
            val resourceName = try {
                resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
            AppLogger.tag("LottieExtensions")
                .v(throwable, "Failed to load Lottie resource %s", resourceName)
        }
        .addListener { composition ->
            this.setComposition(composition)
            // The callback receives this same drawable once its composition is set.
            onAnimationLoaded(this)
        }
}
