package ii.value

/**
 * A functional interface that provides an integer value.
 */
fun interface IntProvider {
    /**
     * Returns an integer value.
     * @return The provided integer value.
     */
    fun value(): Int
}
