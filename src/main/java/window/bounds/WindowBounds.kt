/*
 * Holds a window's four edges as immutable ints. It converts to and from the mutable Android Rect
 * and compares instances by value.
 */
package window.bounds

import android.graphics.Rect

class WindowBounds(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) {
    constructor(rect: Rect) : this(
        left = rect.left, top = rect.top, right = rect.right, bottom = rect.bottom
    )

    /**
     * Returns a new Rect on each call, so callers may change it without affecting this instance.
     */
    fun toRect() = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowBounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    /**
     * Folds the edges together with a factor of 31. For edges 1, 2, 3, 4 the result is 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${this::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }

}
