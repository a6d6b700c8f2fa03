package errors

/**
 * Thrown when a value of a type the caller cannot handle is passed to it.
 */
class UnsupportedTypeException(message: String) : IllegalArgumentException(message)
