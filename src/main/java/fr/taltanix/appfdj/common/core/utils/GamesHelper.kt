/*
 * Zero-pads a code to seven characters, then spaces it in threes: "12" gives "120 000 0".
 */
package fr.taltanix.appfdj.common.core.utils

fun String.formatJokerPlusCode(): String {
    var junk_code: String = this

    while (junk_code.length < 7)
        junk_code += "0"

    return junk_code.trim().chunked(3).joinToString(" ").trim()
}
