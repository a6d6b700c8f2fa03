package animation.core

import androidx.compose.animation.core.*

/**
 * [TweenSpec] uses a fixed [durationMillis] and an [Easing] curve to animate a value between the
 * start and end values.
 *
 * [delay] can be used to postpone the start of the animation by a fixed number of milliseconds.
 *
 */
class TweenSpec<T>(
	private val durationMillis: Int = 300,
	private val delay: Int = 0,
	private val easing: Easing = LinearEasing
) : DurationBasedAnimationSpec<T> {

	/**
	 * The type argument is erased, so TweenSpec<Int> and TweenSpec<Float> with the same fields are
	 * equal.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is TweenSpec<*>) {
			other.durationMillis == durationMillis &&
					other.delay == delay &&
					other.easing == easing
		} else false
	}

	/**
	 * Uses the same three fields as equals, so equal specs have equal hashes.
	 */
	override fun hashCode(): Int {
		var result = durationMillis
		result = 31 * result + easing.hashCode()
		result = 31 * result + delay
		return result
	}

	override fun <V : AnimationVector> vectorize(
		converter: TwoWayConverter<T, V>
	): VectorizedTweenSpec<V> {
		return VectorizedTweenSpec(durationMillis, delay, easing)
	}

}
