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

    // Colors are resolved once from the current theme, so a later theme change needs another call.
    val primaryColor = resolveColorAttribute(theme, GameColorAttrs.gamePrimary)
    val secondaryColor = resolveColorAttribute(theme, GameColorAttrs.gameSecondary)

    j(AnimationKeyPath("**", "game-primary"), LottieProperty.a) { frame -> primaryColor }
    j(AnimationKeyPath("**", "game-secondary"), LottieProperty.a) { frame -> secondaryColor }
}

fun LottieDrawable.setLooping(loop: Boolean) {
    if (loop) {
        R0(ValueAnimator.INFINITE)
        if (!isRunning) {
            r0()
        }
    } else R0(0)
}

fun LottieDrawable.loadLottieAsset(
    context: Context,
    @RawRes resId: Int,
    onAnimationLoaded: (LottieDrawable) -> Unit
) {
    val resources = context.resources
    LottieCompositionFactory.w(context, resId)
        .c { throwable ->
            val resourceName = try {
                // If the resource name cannot be resolved, the raw id is logged instead.
                resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
            AppLogger.tag("LottieExtensions")
                .v(throwable, "Failed to load Lottie resource %s", resourceName)
        }
        .d { composition ->
            this.y0(composition)
            // The callback runs only after the composition has loaded; on failure it is never
            // called, and only the log entry remains.
            onAnimationLoaded(this)
        }
}
