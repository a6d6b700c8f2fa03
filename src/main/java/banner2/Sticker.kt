/*
 * Pairs a sticker's text with its background colour, both held as strings.
 */
package banner2

data class Sticker(
    val text: String,
    val backgroundColor: String
)
