/*
 * Holds a horizontal scale and skew for text, compared and hashed by value. The defaults 1 and 0
 * are the same values as Zero.
 */
package ui.style

class TextGeometricTransform(
    val scaleX: Float = 1.0f,

    val skewX: Float = 0.0f
){
    companion object{
        val Zero = TextGeometricTransform(scaleX = 1.0f,skewX =  0.0f)
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is TextGeometricTransform) return false
        // Float != compares by IEEE rules, so a NaN field makes an instance unequal to any other
        // object, itself excepted through the identity check.
        if(scaleX != other.scaleX) return false
        if(skewX != other.skewX) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the usual 31 multiplier.
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }


}
