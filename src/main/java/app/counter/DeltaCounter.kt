package app.counter

/**
 * Counter data model
 *
 * @property count the total count
 */
internal data class DeltaCounter(var count: Int = 0) {

    /**
     * A negative value lowers the count. Int overflow wraps around without an error.
     */
    fun add(that: Int) {
        count += that
    }
}
