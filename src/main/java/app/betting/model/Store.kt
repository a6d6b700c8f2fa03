/*
 * Holds four String values, one for each named store key.
 */
package app.betting.model

data class Store(
    val fdj: String,
    val pspdv: String,
    val psel: String,
    val wizz: String,
)
