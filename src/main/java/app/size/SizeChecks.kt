/*
 * Tells whether a size equals ORIGINAL, where both dimensions are Undefined.
 */
package app.size

object SizeChecks {

    fun isOriginal(size: Size): Boolean {
        return size == Size.ORIGINAL
    }
}
