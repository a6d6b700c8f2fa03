/*
 * Rotary scroll event holding vertical and horizontal pixel deltas, an uptime timestamp and an
 * input device id. It defines value equality by hand over all four fields, with a matching hash
 * and a readable toString, so events can be compared and logged like data.
 */
package input.rotary

class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long,
    inputDeviceId: Int
) {
    /**
     * deviceId keeps the constructor argument so it can take part in equals, hashCode and
     * toString.
     */
    private val deviceId: Int = inputDeviceId

    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals using the multiply-by-31 scheme;
        // deviceId is already an Int, so it is added directly.
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId
        return result
    }

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis,deviceId=$deviceId)"
}
