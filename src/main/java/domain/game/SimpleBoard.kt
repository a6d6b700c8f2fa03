/*
 * Holds one board's classic and special numbers, kept as strings.
 */
package domain.game

data class SimpleBoard(
    val classicNumbers: List<String>,
    val specialNumbers: List<String>,
)
