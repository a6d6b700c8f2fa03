/*
 * Holds the indent of a paragraph's first line and of its remaining lines as two Long values
 * created with y_2.e. Equality, hashing and text output all go through x_2 rather than using the
 * raw Long values.
 */
package ui.style

import n3.x_2
import n3.y_2

/**
 * Both indents default to y_2.e(0), so a default-constructed instance equals Zero.
 */
class TextIndent(val firstLine: Long = y_2.e(0), val restLine: Long = y_2.e(0)){
    companion object{
        val Zero = TextIndent(y_2.e(0),y_2.e(0))
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TextIndent) return false
        if(!x_2.e(firstLine, other.firstLine)) return false
        if(!x_2.e(restLine, other.restLine)) return false
        return true

    }

    override fun hashCode(): Int {
        // The hash mixes the two x_2.i results with the multiplier 31, matching the fields that
        // equals compares.
        var result = x_2.i(firstLine)
        result = 31 * result + x_2.i(restLine)
        return result
    }

    override fun toString(): String {
        return "TextIndent(" +
                "firstLine=${(x_2.j(firstLine))}, " +
                "restLine=${(x_2.j(restLine))}" +
                ")"
    }

}
