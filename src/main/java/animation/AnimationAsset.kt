package animation

import design.R

/**
 * Raw resources of the Lottie animations, by what they show.
 */
object AnimationAsset {
    /** The looping timer icon beside a countdown. */
    val TIMER: Int = R.raw.countdown_timer
}
