package animation.core

import androidx.compose.animation.core.*

/**
 * The spec that defines the animation from the current value to the target values.
 *
 * These specs are **not** restricted to [Float] types. Instead, the type parameter [T] here
 * indicates the type of value each dimension of this spec operates on (i.e. the type of value that
 * will go through the animation).
 *
 */
interface AnimationSpecFactory<T> {
	/**
	 * This converts this spec to a [VectorizedAnimationSpec] that operates on
	 * [AnimationVector]s with the given [TwoWayConverter].
	 */
	fun <V : AnimationVector> createVectorizedSpec(
		typeConverter: TwoWayConverter<T, V>
	): VectorizedAnimationSpec<V>
}
