/*
 * Reader helpers: copyTo moves chars through a buffer until read returns -1, readText collects
 * them in a StringWriter, and forEachLine and readLines stream lines through LineSequence, closing
 * the reader afterward.
 */
package app.io

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

fun Reader.forEachLine(action: (String) -> Unit): Unit =
    buffered().use { it.lineSequence().forEach(action) }

fun BufferedReader.lineSequence(): Sequence<String> {
    // constrainOnce makes a second iteration throw, because lines already consumed from the reader
    // cannot be replayed.
    return LineSequence(this).constrainOnce()
}

fun Reader.readLines(): List<String> {
    val result = ArrayList<String>()
    forEachLine { result.add(it) }
    return result
}

fun Reader.readText(): String {
    val buffer = StringWriter()
    this.copyTo(buffer)
    return buffer.toString()
}
