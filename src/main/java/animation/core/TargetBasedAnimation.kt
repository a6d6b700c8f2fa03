/*
 * Animates from a fixed start value and velocity under a vectorized spec, with the type converter
 * translating between T and vectors. Target, duration and end velocity are computed once at
 * construction. Value and velocity queries ask the spec by play time until the animation is
 * finished, then return those stored results.
 */
package animation.core

internal class TargetBasedAnimation<T, V : AnimationVector> (
	private val animationSpec: VectorizedAnimationSpec<V>,
	private val typeConverter: TwoWayConverter<T, V>,
	private val initialValue: T,
	initialVelocityVector: V
) : Animation<T, V> {
	private var finished = false
	/**
	 * Declared before endValue, durationNanos and endVelocityVector, which read it while
	 * initializing; Kotlin runs property initializers in declaration order.
	 */
	private val startVector = typeConverter.convertToVector(initialValue)
	private val velocityVector = initialVelocityVector.copy()
	private val endValue =
		typeConverter.convertFromVector(
			animationSpec.getTargetValue(startVector, initialVelocityVector)
		)
	private val durationNanos =
		animationSpec.getDurationNanos(startVector, initialVelocityVector)
	/**
	 * Copied so that the clamping in init changes only this animation's vector, not the one the
	 * spec returned.
	 */
	private val endVelocityVector =
		animationSpec.getVelocityFromNanos(durationNanos, startVector, initialVelocityVector)
			.copy()
	constructor(
		animationSpec: AnimationSpecFactory<T>,
		typeConverter: TwoWayConverter<T, V>,
		initialValue: T,
		initialVelocityVector: V
	) : this(
		animationSpec.createVectorizedSpec(typeConverter),
		typeConverter,
		initialValue,
		initialVelocityVector
	)

	init {
		// Clamps each end-velocity component to plus or minus the spec's absVelocityThreshold;
		// with a threshold of 10, a component of 25 becomes 10 and -25 becomes -10.
		@Suppress("LoopToCallChain")
		for (i in 0 until endVelocityVector.size) {
			// Ensure that none of the values of the end velocity exceed the threshold.
			endVelocityVector[i] =
				endVelocityVector[i].coerceIn(
					-animationSpec.absVelocityThreshold,
					animationSpec.absVelocityThreshold
				)
		}
	}

	override fun isFinished(): Boolean {
		return finished
	}

	override fun getVelocityFromNanos(playTimeNanos: Long): V {
		return if (!isFinishedFromNanos(playTimeNanos)) {
			animationSpec.getVelocityFromNanos(playTimeNanos, startVector, velocityVector)
		} else {
			endVelocityVector
		}
	}

	override fun isFinishedFromNanos(playTimeNanos: Long): Boolean {
		return AnimationHelpers.isFinished(this,playTimeNanos);
	}

	override fun getDurationNanos(): Long {
		return durationNanos
	}

	override fun getTypeConverter(): TwoWayConverter<T, V> {
		return typeConverter
	}

	override fun getValueFromNanos(playTimeNanos: Long): T {
		return if (!isFinishedFromNanos(playTimeNanos)) {
			typeConverter.convertFromVector(
				animationSpec.getValueFromNanos(playTimeNanos, startVector, velocityVector))
		} else {
			getTargetValue()
		}
	}

	override fun getTargetValue(): T {
		return endValue
	}

}
