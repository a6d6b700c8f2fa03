/*
 * Counts attempts against a fixed limit and can be reset to zero.
 */
package mapping

class AttemptCounter {
    private var count = 0

    /**
     * Returns the value before incrementing, so the first call gives 0 and the limit is reached
     * after 20 calls.
     */
    fun next(): Int = count++

    fun isLimitReached() = count >= MAX_ATTEMPTS

    fun reset() {
        count = 0
    }

    companion object {
        private const val MAX_ATTEMPTS = 20
    }
}
