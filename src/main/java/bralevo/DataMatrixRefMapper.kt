/*
 * Turns manual or scanned references into a zero-padded DataMatrix string, logging and returning
 * null when conversion throws.
 */
package bralevo

import logging.AppLogger

object DataMatrixRefMapper {
    fun transformManualRef(ref: String): String? {
        // Drops the first two and last two characters; a ref shorter than four characters throws
        // and gives null.
        return try {
            "00000${ref.subSequence(2, ref.length - 2)}0000"
        } catch (t: Throwable) {
            AppLogger.tag("DataMatrixMapper")
                .error(t, "error when transforming manual ref to DataMatrix $ref")
            return null
        }
    }

    fun transformScannedRef(ref: String): String? {
        return try {
            // Needs at least six semicolon-separated fields, so "a;b;c;d;e;f" gives
            // "00000def0000".
            val fields = ref.split(";")
            "00000" + fields[3] + fields[4] + fields[5] + "0000"
        } catch (t: Throwable) {
            AppLogger.tag("DataMatrixMapper")
                .error(t, "error when transforming scanned ref to DataMatrix $ref")
            return null
        }
    }
}
