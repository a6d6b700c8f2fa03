/*
 * Describes text motion as a linearity mode plus an animated flag. Because the constructor is
 * private, the companion's Static and Animated values are the only instances. Equality and hashing
 * compare both fields, and toString names an instance by comparing it against these two.
 */
package ui.style

import kotlin.jvm.JvmInline

class TextMotion private constructor(
    val linearity: Linearity,
    val animated: Boolean
){
    /**
     * A value class that wraps an Int without boxing where possible; its internal constructor
     * keeps other modules from creating modes beyond the three listed.
     */
    @JvmInline
    value class Linearity internal constructor(val value:Int){
        companion object{
            val Mode1 = Linearity(1)
            val Mode2 = Linearity(2)
            val Mode3 = Linearity(3)
        }
    }
    companion object{
        val Static = TextMotion(
            linearity = Linearity.Mode2,
            animated = false
        )
        /**
         * Animated is private, so outside code can only obtain Static, yet toString still
         * recognizes this value.
         */
        private val Animated = TextMotion(
            linearity = Linearity.Mode1,
            animated = true
        )
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TextMotion) return false
        if(linearity != other.linearity) return false
        if(animated != other.animated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = linearity.value?.hashCode()?:0
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // The == checks call equals, so any instance whose fields match one of the two constants
        // is named after that constant.
        return if(this == Static){
            "TextMotion.Static"
        }else if(this == Animated){
            "TextMotion.Animated"
        }else{
            "Invalid"
        }
    }
}
