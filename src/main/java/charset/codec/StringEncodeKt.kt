/*
 * Encodes character ranges into packet output. Each pass takes a write head, encodes as much as
 * fits, and requests a new head until the range is consumed; the encoder is then flushed the same
 * way. encodeString wraps this in a PacketBuilder and returns the built packet, releasing the
 * builder if encoding throws. Every loop calls completeWrite in finally, so the current head is
 * committed even when encoding fails.
 */
package charset.codec

import bytes.PacketBuilder
import bytes.PacketOutput
import bytes.ReadPacket
import chunks.OutputHeads
import java.nio.charset.CharsetEncoder

public fun CharsetEncoder.encodeString(input: CharSequence, fromIndex: Int = 0, toIndex: Int = input.length): ReadPacket {
    val destination = PacketBuilder()
    try {
        encodeChunks(destination, input, fromIndex, toIndex)
        return destination.build()
    } catch (cause: Throwable) {
        destination.release()
        throw cause
    }
}

private fun CharsetEncoder.flushEncoder(dst: PacketOutput): Int {
    var size = 1
    var bytesWritten = 0

    var buffer = OutputHeads.prepareWriteHead(dst, 1, null)
    try {
        while (true) {
            val capacity = buffer.limit() - buffer.writePosition()
            // A true result means nothing is left to flush; otherwise another head with at least
            // one free byte is requested and the flush repeats.
            if (encodeEndOfInput(buffer)) {
                size = 0
            } else {
                size++
            }
            // Bytes written are the drop in free space across the call, e.g. 16 free before and 10
            // after gives 6.
            val flushBytes = capacity - (buffer.limit() - buffer.writePosition())
            bytesWritten += flushBytes

            if (size <= 0) return bytesWritten
            buffer = OutputHeads.prepareWriteHead(dst, 1, buffer)
        }
    } finally {
        dst.completeWrite()
    }
}

public fun CharsetEncoder.encodeChunks(
    destination: PacketOutput,
    input: CharSequence,
    fromIndex: Int,
    toIndex: Int
): Int {
    // An empty or reversed range writes nothing and also skips the final flush.
    if (fromIndex >= toIndex) return 0

    var currentIndex = fromIndex
    var bytesWritten = 0
    var buffer = OutputHeads.prepareWriteHead(destination, 1, null)

    try {
        while (true) {
            val capacity = buffer.limit() - buffer.writePosition()
            val consumed = encodeChunk(input, currentIndex, toIndex, buffer)
            check(consumed >= 0)

            currentIndex += consumed
            val flushBytes = capacity - (buffer.limit() - buffer.writePosition())
            bytesWritten += flushBytes

            // Ask for more room when nothing could be encoded into the current buffer
            val n = if (currentIndex >= toIndex) 0 else if (consumed == 0) 8 else 1
            if (n <= 0) break
            buffer = OutputHeads.prepareWriteHead(destination, n, buffer)
        }
    } finally {
        destination.completeWrite()
    }

    // The flush output is added last, so the total counts chunk bytes plus any bytes emitted at
    // end of input.
    return bytesWritten + flushEncoder(destination)
}
