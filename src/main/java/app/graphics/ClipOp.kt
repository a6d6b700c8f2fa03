/*
 * Wraps an Int tag naming two clip modes, Difference and Intersect.
 */
package app.graphics

@JvmInline
value class ClipOp internal constructor(private val value: Int) {
    companion object {
        val Difference = ClipOp(0)

        val Intersect = ClipOp(1)
    }
}
