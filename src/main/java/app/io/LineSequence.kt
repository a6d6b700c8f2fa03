/*
 * Wraps a BufferedReader as a lazy sequence of its lines, reading one line ahead in hasNext and
 * handing that line out in next.
 */
package app.io

import java.io.BufferedReader

/**
 * A sequence that returns lines from the reader.
 */
internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                // Once readLine returns null, done stays true, so the reader is not read again
                // after end of input.
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}
