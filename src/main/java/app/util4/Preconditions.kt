package app.util4

/**
 * Throws an [IllegalArgumentException] with the given message
 */
internal fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message)

/**
 * Throws an [IllegalStateException] with the given message
 */
internal fun throwIllegalState(message: String): Unit = throw IllegalStateException(message)

/**
 * Throws an [IllegalStateException] with the given message
 */
@Suppress("TOO_GENERIC_EXCEPTION_THROWN", "LOCAL_VARIABLE_EARLY_DECLARATION")
internal fun failIllegalState(message: String): Nothing = error(message = message)
