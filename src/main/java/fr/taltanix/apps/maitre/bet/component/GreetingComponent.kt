/*
 * Plays a greeting screen: a Lottie animation picked by game type, a subtitle that pops in and a
 * title that fades in. The opacity overrides and both view animations are built once in init.
 * startAnimations stops all three and restarts them together, so calling it again replays the
 * whole sequence. bindViewModel and setGameType only set content and never start anything.
 */
package fr.taltanix.apps.maitre.bet.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import ui.binding2.LottieBinding
import app.ui.extensions.applyDynamicColors
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.GreetingsModel
import app.mapping.toIconRes
import app.webview2.isNightMode

@SuppressLint("SetTextI18n")
class GreetingComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LottieBinding.inflate(LayoutInflater.from(context), this)

    private val pulseAnimation: AnimationSet
    private val fadeInAnimation: AlphaAnimation

    init {

        binding.animationView.applyDynamicColors()

        // Lottie layer value overrides depend on night mode
        val colorValue = if (context.isNightMode(false)) 25 else 10
        // Each callback returns the same constant on every frame: 10 in day mode and 25 in night
        // mode.
        binding.animationView.addValueCallback(KeyPath("Balls primary"), LottieProperty.TRANSFORM_OPACITY) { colorValue }
        binding.animationView.addValueCallback(KeyPath("Line"), LottieProperty.TRANSFORM_OPACITY) { colorValue }

        // These placeholder texts appear only in the layout editor preview.
        if (isInEditMode) {
            binding.subtitleText.text = "Votre prise de jeu a\n bien été validée !"
            binding.titleText.text = "Tirage le mardi 21 décembre"
        }

        // After a 500 ms delay the subtitle scales from 0 to 1.2 over 300 ms, then from 1.2 back
        // to 1 over the next 300 ms; fillAfter keeps the final scale.
        pulseAnimation = AnimationSet(true).apply {
            fillAfter = true
            startOffset = 500
            addAnimation(ScaleAnimation(
                0f, 1.2f, 0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply { duration = 300 })
            addAnimation(ScaleAnimation(
                1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply { duration = 300; startOffset = 300 })
            setAnimationListener(object : Animation.AnimationListener {
                // Redraws the subtitle once the pop has ended.
                override fun onAnimationEnd(animation: Animation) = binding.subtitleText.invalidate()
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
        }

        // The title begins fading at 700 ms, while the subtitle is still scaling, and is fully
        // opaque at 1700 ms.
        fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            startOffset = 700
            duration = 1000
        }
    }

    private fun stopAnimations() {
        binding.animationView.cancelAnimation()
        binding.subtitleText.clearAnimation()
        binding.titleText.clearAnimation()
    }

    fun startAnimations() {
        // Stopping first makes a repeated call restart every animation from its beginning.
        stopAnimations()
        binding.animationView.playAnimation()
        binding.subtitleText.startAnimation(pulseAnimation)
        binding.titleText.startAnimation(fadeInAnimation)
    }

    fun bindViewModel(viewModel: GreetingsModel) {
        binding.subtitleText.text = viewModel.greeting
        binding.titleText.text = viewModel.drawDate
    }

    fun setGameType(gameType: KNGameTypeEnum) {
        val iconResource = gameType.toIconRes()

        // Game types without an icon hide the animation view rather than keep showing the previous
        // animation.
        if (iconResource != null) {
            binding.animationView.setAnimation(iconResource)
            binding.animationView.isVisible = true
        } else {
            binding.animationView.clearAnimation()
            binding.animationView.isGone = true
        }
    }
}
