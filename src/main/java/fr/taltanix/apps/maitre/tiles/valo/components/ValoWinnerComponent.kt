/*
 * Shows a titled frame holding one winner at a time and cycles through the winners of a ValoModel
 * while the view is attached to a window. bindModel sets the list and the index and shows an item.
 * showItem swaps the displayed row with slide-and-fade animations and re-arms a timer. The timer's
 * runnable calls advance, which feeds back into showItem. winners and currentIndex are shared by
 * all of these, and rotation only runs with more than one winner.
 */
package fr.taltanix.apps.maitre.tiles.valo.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import app.tiles.binding.FrameComponentBinding
import fr.taltanix.apps.maitre.tiles.valo.models.ValoModel
import fr.taltanix.apps.maitre.tiles.valo.models.ValoWinnerModel

class ValoWinnerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = FrameComponentBinding.inflate(LayoutInflater.from(context), this)
    private var winners: List<ValoWinnerModel> = emptyList()
    /**
     * Index in winners of the item on screen; bindModel and the modulo in advance keep it in
     * range.
     */
    private var currentIndex = 0
    /**
     * A single runnable instance lets removeCallbacks cancel the pending rotation.
     */
    private val rotateRunnable = Runnable { advance() }
    /**
     * Both animation sets are built once, on first swap, and reused for every later swap.
     */
    private val outAnimation by lazy(FadeOutAnimationProvider)
    private val inAnimation by lazy(FadeInAnimationProvider)

    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
    }

    fun bindModel(model: ValoModel) {
        // Cancel any pending rotation before the list changes, so advance cannot run against a
        // stale index.
        removeCallbacks(rotateRunnable)

        // Matching is by description. For example, with [A, B, C] showing B (index 1) and a new
        // list [B, C], the index becomes 0. If B is missing, -1 is coerced to 0, and an empty old
        // list gives 0.
        val nextWinners = model.winners
        val previousIndex = currentIndex

        // Keep showing the current winner if it is still part of the new list
        currentIndex = winners.getOrNull(previousIndex)
            ?.let { current ->
                nextWinners.indexOfFirst { it.description == current.description }
            }
            ?.coerceAtLeast(0)
            ?: 0

        // The list is replaced only after the index lookup, which needs the old list.
        winners = nextWinners
        binding.component.setTitle(model.title)

        // An empty list yields null, which clears the layout and schedules no rotation.
        showItem(winners.getOrNull(currentIndex))
    }

    private fun scheduleRotation() {
        removeCallbacks(rotateRunnable)
        // With zero or one winner nothing rotates, which also keeps advance from taking a modulo
        // by zero.
        if (winners.size > 1) {
            postOnAnimationDelayed(rotateRunnable, ROTATION_DELAY_MS)
        }
    }

    /**
     * Rotation resumes on attach. The detach override cancels it so that nothing fires while off
     * screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleRotation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(rotateRunnable)
    }

    private fun advance() {
        // With 3 winners at index 2, (2 + 1) % 3 gives 0, wrapping to the first.
        currentIndex = (currentIndex + 1) % winners.size
        showItem(winners.getOrNull(currentIndex))
    }

    private fun showItem(item: ValoWinnerModel?) {
        with(binding.layout) {
            when (item) {
                null -> removeAllViews()

                else -> {
                    // The layout's first child, if any, is the row currently shown.
                    val currentChild = childCount.takeIf { it > 0 }?.let { getChildAt(0) }
                    val itemComponent = ValoWinnerItemComponent(context).apply {
                        setWinner(item)
                    }

                    // Animations run only when replacing an existing row, so the first item
                    // appears without animation. The outgoing row gets its animation before
                    // removeView, which lets Android keep drawing it while it fades out.
                    currentChild?.let {
                        outAnimation.start()
                        currentChild.animation = outAnimation
                        inAnimation.start()
                        itemComponent.animation = inAnimation
                        removeView(currentChild)
                    }

                    addView(itemComponent)
                    // Every item shown restarts the timer, so a new bind also resets the rotation
                    // countdown.
                    scheduleRotation()
                }
            }
        }
    }

    /**
     * Fades from opaque to transparent while moving up by the view's own height.
     * AnimationSet(true) shares one interpolator between the two parts.
     */
    private object FadeOutAnimationProvider : () -> AnimationSet {
        override fun invoke(): AnimationSet {
            val alpha = AlphaAnimation(1f, 0f)
            val translate = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f
            )

            return AnimationSet(true).apply {
                addAnimation(alpha)
                addAnimation(translate)
                duration = ANIMATION_DURATION
            }
        }
    }

    /**
     * Fades in while sliding up from one view-height below into place.
     */
    private object FadeInAnimationProvider : () -> AnimationSet {
        override fun invoke(): AnimationSet {
            val alpha = AlphaAnimation(0f, 1f)
            val translate = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )

            return AnimationSet(true).apply {
                addAnimation(alpha)
                addAnimation(translate)
                duration = ANIMATION_DURATION
            }
        }
    }

    private companion object {
        /**
         * Five seconds between swaps; each swap animation lasts 300 ms.
         */
        const val ROTATION_DELAY_MS: Long = 5_000
        const val ANIMATION_DURATION: Long = 300
    }
}
