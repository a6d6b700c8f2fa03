/*
 * Recycler row playing a looping animation. The holder applies dynamic colours once when it is
 * created, and bindAnimation loads the resource, sets infinite repeat and starts it.
 * unbindViewHolder calls the holder's playAnimation, which cancels the animation so a recycled row
 * does not keep running it.
 */
package onboarding2

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.applyDynamicColors
import recycler.items.LayoutAdapter
import ui.binding2.AnimationBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class LottieItem(
    private val image: Int
) : LayoutAdapter<LottieItem.LottieHolder>() {
    override val type: Int = ViewIds.lottie_item
    override val layoutRes: Int = LayoutIds.item_lottie

    override fun bindViewHolder(holder: LottieHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindAnimation(image)
    }

    override fun createViewHolder(v: View): LottieHolder {
        return LottieHolder(v)
    }

    override fun unbindViewHolder(holder: LottieHolder) {
        super.unbindViewHolder(holder)
        holder.playAnimation()
    }

    class LottieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = AnimationBinding.bind(itemView)

        init {
            // This runs once per holder, not on every bind.
            binding.animationView.applyDynamicColors()
        }

        fun bindAnimation(image: Int) {
            binding.animationView.run {
                setAnimation(image)
                // INFINITE makes the animation loop until it is cancelled on unbind.
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }

        fun playAnimation() {
            binding.animationView.cancelAnimation()
        }
    }
}
