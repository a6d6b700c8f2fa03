/*
 * Connects a CharsetEncoder to WriteBuffer destinations. It encodes into a ByteBuffer slice over
 * the buffer's free region, from write position to limit, then commits the slice's position as the
 * number of bytes written. encodeChunk encodes part of a character sequence without ending input
 * and returns how many chars it consumed. encodeEndOfInput flushes with endOfInput set and reports
 * whether the encoder finished. Malformed results are rethrown as the ktor
 * MalformedInputException; other error results throw through CoderResult.throwException.
 */
package charset.codec

import bytes.WriteBuffer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import java.nio.charset.MalformedInputException
import memory.ByteBufferSlices

private val emptyChars = CharBuffer.allocate(0)

private val emptyBytes = ByteBuffer.allocate(0)!!

public fun CharsetEncoder.encodeEndOfInput(dst: WriteBuffer): Boolean {
    val savedBuffer = dst.byteBuffer()
    val savedPosition = dst.writePosition()
    val savedLimit = dst.limit()

    // Slice covering the writable region of the destination
    val byteBuffer = ByteBufferSlices.slice(savedBuffer, savedPosition, savedLimit - savedPosition)
    // Empty input with endOfInput true lets the encoder emit any bytes it still holds.
    val result = encode(emptyChars, byteBuffer, true)
    if (result.isMalformed || result.isUnmappable) {
        result.throwOnError()
    }

    val isUnderflow = result.isUnderflow
    // The limit is checked against the free space the slice was created with, so the committed
    // count matches the region actually handed out.
    if (byteBuffer.limit() != savedLimit - savedPosition)
        throw IllegalStateException("Buffer's limit change is not allowed".toString())

    // The slice starts at zero, so its position equals the number of bytes produced.
    dst.commitWritten(byteBuffer.position())
    return isUnderflow
}

public fun CharsetEncoder.encodeChunk(input: CharSequence, fromIndex: Int, toIndex: Int, dst: WriteBuffer): Int {
    val inCharBuffer = CharBuffer.wrap(input, fromIndex, toIndex)
    val inputStartPosition = inCharBuffer.remaining()

    // Output state
    val savedBuffer = dst.byteBuffer()
    val savedPosition = dst.writePosition()
    val savedLimit = dst.limit()

    val buffer = ByteBufferSlices.slice(savedBuffer, savedPosition, savedLimit - savedPosition)
    val gErrors = encode(inCharBuffer, buffer, false)
    if (gErrors.isMalformed || gErrors.isUnmappable) {
        gErrors.throwOnError()
    }

    if (buffer.limit() != savedLimit - savedPosition)
        throw IllegalStateException("Buffer's limit change is not allowed".toString())

    dst.commitWritten(buffer.position())

    // Example: wrapping indices 2 to 10 leaves 8 remaining; if 3 remain afterward, 5 chars were
    // consumed.
    val consumed = inputStartPosition - inCharBuffer.remaining()

    return consumed
}

private fun CoderResult.throwOnError() {
    try {
        throwException()
    } catch (e: MalformedInputException) {
        throw io.ktor.utils.io.charsets.MalformedInputException(e.message ?: "Failed to decode bytes")
    }
}
