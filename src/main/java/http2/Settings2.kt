/*
 * Stores up to ten integer settings by id, with a bitmask marking which ids are set. Getters
 * return a default for unset ids, and merge copies in only the ids that are set on the other
 * instance.
 */
package http2

class Settings2 {
    // Bit i of presentFlags tells whether values[i] has been set.
    private var presentFlags = 0
    private val values = IntArray(10)

    fun isSet(id: Int): Boolean = presentFlags and (1 shl id) != 0

    fun getValue(id: Int): Int = values[id]

    /**
     * Ids outside 0 until 10 are ignored. Returns this for chaining.
     */
    fun set(id: Int, value: Int): Settings2 {
        if (id >= 0 && id < values.size) {
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size() = Integer.bitCount(presentFlags)

    fun getHeaderTableSize(): Int {
        // Mask 0x2 is bit 1, so this reads id 1; -1 means unset.
        return if (presentFlags and 0x2 == 0) -1 else values[1]
    }

    fun getInitialWindowSize(): Int {
        return if (presentFlags and 0x80 == 0) 65535 else values[7]
    }

    fun getMaxConcurrentStreams(): Int {
        return if (presentFlags and 0x10 == 0) Integer.MAX_VALUE else values[4]
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presentFlags and 0x20 == 0) defaultValue else values[5]
    }

    fun merge(other: Settings2) {
        (0 until 10).forEach {
            if (other.isSet(it)) set(it, other.getValue(it))
        }
    }

    companion object
}
