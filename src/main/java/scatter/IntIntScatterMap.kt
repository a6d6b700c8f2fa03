package scatter

import kotlin.math.max

/**
 * [IntIntScatterMap] is a container of key-value pairs with (key type, value type)
 * (Int, Int). Slots are located through a metadata array that holds a 7-bit hash
 * fragment per slot and is probed 8 slots at a time.
 *
 * A [IntIntScatterMap] is not thread-safe. Any concurrent write operation
 * requires external synchronization.
 */
@Suppress("UNCHECKED_CAST")
public class IntIntScatterMap @Suppress("PrimaryConstructorParameterWithDefault")
    constructor(initialCapacity: Int = 6) : ScatterMapBase() {
    private var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            throw IllegalArgumentException("Capacity must be a positive value.")
        }
        @Suppress("NAME_SHADOWING")
        val capacity = ScatterCapacity.unloadedCapacity(initialCapacity)
        allocate(capacity)
    }

    /**
     * Grow the data structure and rehashes all the existing entries.
     * The way the hash map works, all the entries must be rehashed.
     */
    private fun grow() {
        val capacity = capacity
        if (capacity > 8 && size.toULong() * 32u <= capacity.toULong() * 25u) {
            rehash(ScatterCapacity.nextCapacity(capacity))
        } else {
            rehash(ScatterCapacity.nextCapacity(capacity))
        }
    }

    /**
     * Returns the first empty slot on the probe sequence that starts at [hash1].
     */
    private fun probeEmpty(hash1: Int): Int {
        val capacity = capacity
        // Capacity is used as a bit mask, so offset always stays within 0..capacity.
        var offset = hash1 and capacity

        var probeIndex = 0
        while (true) {
            // Reads the 8 metadata bytes starting at offset, which may span two longs
            val slotAddr = offset ushr 3
            // shift is a bit count. When it is 0, the mask from -shift shr 63 is 0 and drops
            // highSlot, because shl 64 acts as shl 0 on a Long.
            val shift = (offset and 0x7) shl 3
            val lowSlot = metadata[slotAddr] ushr shift
            val highSlot = metadata[slotAddr + 1]
            val slot = ((highSlot shl (64 - shift)) and (-shift.toLong() shr 63)) or lowSlot

            // Flags bytes with the high bit set and the low bit clear, so 0x80 (empty) and 0xFE
            // (deleted) match. Full bytes below 0x80 and the 0xFF sentinel do not match.
            val m = slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L

            if (m != 0L) {
                // Trailing zeros / 8 gives the byte index of the first match. For example, m =
                // 0x800000 has 23 trailing zeros, which is byte 2.
                return offset + (m.countTrailingZeroBits() ushr 3) and capacity
            }

            probeIndex += 8
            // The stride grows by 8 each round, so groups are visited at +8, +24, +48 and so on.
            offset = offset + probeIndex and capacity
        }
    }

    /**
     * Returns the slot index of [key], or the inverted index of a slot newly
     * reserved for it.
     */
    private fun findOrInsert(key: Int): Int {
        // hash1 is the upper 25 bits and picks the start offset. hash2 is the low 7 bits and is
        // stored in the slot's metadata byte.
        var hash = key * -862048943
        hash = hash xor (hash shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7F

        val capacity = capacity
        var offset = hash1 and capacity

        var probeIndex = 0
        while (true) {
            val slotAddr = offset ushr 3
            val shift = (offset and 0x7) shl 3
            val lowSlot = metadata[slotAddr] ushr shift
            val highSlot = metadata[slotAddr + 1]
            val slot = ((highSlot shl (64 - shift)) and (-shift.toLong() shr 63)) or lowSlot

            val matches = slot xor (hash2.toLong() * 0x0101010101010101L)
            // Zero-byte test on slot xor hash2. Borrows can flag extra bytes, which the key
            // comparison below rejects.
            var m = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (m != 0L) {
                val index = (offset + (m.countTrailingZeroBits() ushr 3)) and capacity
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest set bit to move on to the next candidate.
                m = m and (m - 1)
            }

            // Only a 0x80 (empty) byte ends the search, since the key cannot lie further along. A
            // 0xFE byte does not end it.
            if (slot.inv() shl 6 and slot and -0x7f7f7f7f7f7f7f80L != 0L) {
                var index = probeEmpty(hash1)

                // Reusing a 0xFE slot does not consume growth, so growing happens only when the
                // chosen slot is empty.
                if (growthLeft == 0) {
                    val metadataIndex = index ushr 3
                    val slotIndex = index and 0x7
                    val slot1 = (metadata[metadataIndex] shr (slotIndex shl 3)) and 0xFFL
                    if (slot1 != 0xFEL) {
                        grow()
                        index = probeEmpty(hash1)
                    }
                }
                size += 1

                val metadataIndex = index ushr 3
                val metadataSlotIndex = (index and 0x7) shl 3
                val metadata1 = metadata[metadataIndex]
                // growthLeft drops only when a never-used 0x80 slot is taken.
                growthLeft -= if ((metadata1 shr metadataSlotIndex) and 0xFFL == 0x80L) 1 else 0
                metadata[metadataIndex] = (metadata1 and (0xFFL shl metadataSlotIndex).inv()) or (hash2.toLong() shl metadataSlotIndex)

                // Also writes the byte into the copy of the first group kept after the sentinel
                val capacity1 = this.capacity
                // Bytes 0..6 are copied after the sentinel so that a group read near the end wraps
                // around. With capacity 15, slot 3 maps to byte 19, and slots 7 and up map to
                // themselves.
                val mirroredIndex = ((index - 7) and capacity1) + (capacity1 and 7)
                val mirroredMetadataIndex = mirroredIndex ushr 3
                val mirroredMetadataSlotIndex = (mirroredIndex and 0x7) shl 3
                metadata[mirroredMetadataIndex] = ((0xFFL shl mirroredMetadataSlotIndex).inv() and metadata[mirroredMetadataIndex]) or (hash2.toLong() shl mirroredMetadataSlotIndex)

                // Inverted, so the result is negative and put can tell a new slot from an existing
                // one.
                return index.inv()
            }

            probeIndex += 8
            offset = offset + probeIndex and capacity
        }
    }

    /**
     * Recomputes how many more entries fit before the table must grow.
     */
    private fun initGrowthLeft() {
        growthLeft = ScatterCapacity.loadedCapacity(capacity()) - size
    }

    private fun allocateControl(capacity: Int) {
        metadata = if (capacity == 0) {
            ScatterCapacity.emptyMetadata
        } else {
            // Room for capacity slots, the sentinel and the 7 mirrored bytes, rounded up to whole
            // longs. For example, capacity 7 gives 2 longs.
            val size = ((capacity + 15) and 7.inv()) ushr 3
            LongArray(size).apply {
                // Every byte is 0x80, meaning empty.
                fill(-0x7f7f7f7f7f7f7f80L)
            }
        }

        // Marks the end of the table with a sentinel byte
        val metadataSlotIndex = (capacity and 0x7) shl 3
        metadata[capacity ushr 3] = (metadata[capacity ushr 3] and (0xFFL shl metadataSlotIndex).inv()) or (0xFFL shl metadataSlotIndex)
        initGrowthLeft()
    }

    private fun allocate(initialCapacity: Int) {
        val capacity = if (initialCapacity > 0) {
            // Any nonzero request gets at least 7 slots.
            max(7, ScatterCapacity.normalizeCapacity(initialCapacity))
        } else {
            0
        }
        this.capacity = capacity
        allocateControl(capacity)
        keys = IntArray(capacity)
        values = IntArray(capacity)
    }

    /**
     * Rehashes the entire map, finding better slots for all entries. This method
     * will free all the deleted slots.
     *
     * Note that the rehash operation also rehashes the values array.
     * This ensures that elements are stored in the values array at the
     * same index as their matching key in the keys array.
     */
    private fun rehash(newCapacity: Int) {
        val tmpMetadata = metadata
        val tmpKeys = keys
        val tmpValues = values
        val capacity = capacity

        allocate(newCapacity)

        val newKeys = keys
        val newValues = values

        for (i in 0 until capacity) {
            val slot = (tmpMetadata[i ushr 3] shr ((i and 0x7) shl 3)) and 0xFFL
            // Bytes below 0x80 hold a hash fragment; empty, deleted and sentinel slots are
            // skipped, so deletions disappear.
            if (slot < 0x80L) {
                val element = tmpKeys[i]

                var hash = element * -862048943
                hash = (hash xor (hash shl 16))
                val hash1 = hash ushr 7

                // Keys are already distinct, so an empty slot is taken without comparing keys.
                // growthLeft was set by allocate from the unchanged size.
                val index = probeEmpty(hash1)
                val hash2 = (hash and 0x7F).toLong()

                val metadataSlotIndex = (index and 0x7) shl 3
                metadata[index ushr 3] = (metadata[index ushr 3] and (0xFFL shl metadataSlotIndex).inv()) or (hash2 shl metadataSlotIndex)
                val mirroredIndex = ((index - 7) and this.capacity) + (this.capacity and 7)
                val mirroredMetadataSlotIndex = (mirroredIndex and 0x7) shl 3
                metadata[mirroredIndex ushr 3] = ((0xFFL shl mirroredMetadataSlotIndex).inv() and metadata[mirroredIndex ushr 3]) or (hash2 shl mirroredMetadataSlotIndex)

                newKeys[index] = element
                newValues[index] = tmpValues[i]
            }
        }
    }

    public fun clear() {
        size = 0

        if (metadata !== ScatterCapacity.emptyMetadata) {
            // fill also overwrites the sentinel, so it is written again below.
            metadata.fill(-0x7f7f7f7f7f7f7f80L)

            val metadataSlotIndex = (capacity and 0x7) shl 3
            metadata[capacity ushr 3] = (metadata[capacity ushr 3] and (0xFFL shl metadataSlotIndex).inv()) or (0xFFL shl metadataSlotIndex)
        }
        initGrowthLeft()
    }

    /**
     * Associates the specified [value] with the specified [key] in the [IntIntScatterMap].
     *
     * @param key the key to insert in the map
     * @param value the value to insert in the map matching the key
     */
    public fun put(key: Int, value: Int) {
        val index = findOrInsert(key)
        // A negative index marks a new slot; the key is written in both cases.
        keys[if (index < 0) index.inv() else index] = key
        values[if (index < 0) index.inv() else index] = value
    }
}
