/*
 * Wraps an operation's outcome as either a KNSuccess holding a value or a KNFailure holding a
 * Throwable, built through the companion factories. Callers read the value with get(), which
 * rethrows the stored error on failure, or check component2(), which is null on success and the
 * error on failure.
 */
package fr.taltanix.appfdj.common.core.utils

/**
 * - Representation of the result of an operation that has a possible KNFailure.
 */
sealed class KNResult<out V, out E : Throwable> {

    abstract fun get(): V

    open operator fun component2(): E? {
        return null
    }

    class KNSuccess<out V>(val value: V) : KNResult<V, Nothing>() {
        override fun get() = value
        /**
         * A null value hashes to 0, matching equals, which treats two null values as equal.
         */
        override fun hashCode() = value?.hashCode() ?: 0
        override fun equals(other: Any?) = this === other || other is KNSuccess<*> && value == other.value
        override fun toString() = "[KNSuccess: $value]"
    }

    class KNFailure<out E : Throwable>(val error: E) : KNResult<Nothing, E>() {
        override fun get(): Nothing { throw error }
        override operator fun component2(): E? { return error }
        override fun equals(other: Any?) = this === other || other is KNFailure<*> && error == other.error
        override fun hashCode() = error.hashCode()
        override fun toString() = "[KNFailure: $error]"
    }

    companion object {
        fun <V> success(v: V) = KNSuccess(v)

        fun <E : Throwable> failure(ex: E) = KNFailure(ex)
    }
}
