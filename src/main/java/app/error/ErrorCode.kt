/*
 * Maps a raw numeric code to its enum constant; a null or unmatched code gives GENERIC.
 */
package app.error

enum class ErrorCode(val mrcdCode: Int?) {
    CALL_LIMIT_REACHED(10),
    GENERIC(null);

    companion object {
        fun fromCode(rawValue: Int?): ErrorCode =
            rawValue?.let {
                entries.find { it.mrcdCode == rawValue }
            } ?: GENERIC
    }
}
