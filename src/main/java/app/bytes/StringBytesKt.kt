package app.bytes

// Each char is narrowed to its low byte, in order, across all strings.
fun concatToBytes(vararg strings: String): ByteArray {
    val size = strings.sumOf(String::length)
    val bytes = ByteArray(size)
    var i = 0
    for (char in strings.flatMap(String::toList)) {
        // Chars above 0xFF lose their high byte, e.g. 0x141 becomes 0x41.
        bytes[i++] = char.code.toByte()
    }
    return bytes
}
