package lottery.format

object DrawMaskDecoder {

    /**
     * Mask decoder, each number is encoded on 4 bits
     * v & (0x1   << ((n-1) * 4) + 2) == 0x1   << ((n-1) * 4) + 2) -> highlighted
     * v & (0x1   << ((n-1) * 4) + 2) == 0     -> not highlighted
     */
    fun decodeDrawMask(drawMask: Int): List<Int> {
        val list: MutableList<Int> = ArrayList()
        // Only numbers 1 to 7 are checked, so the list stays ascending. A mask of 0x44 gives [1,
        // 2].
        for (i in 1..7) {
            val mask2 = 0x1 shl ((i - 1) * 4 + 2)
            if (mask2 and drawMask == mask2) {
                list.add(i)
            }
        }
        return list
    }
}
