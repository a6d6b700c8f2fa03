/*
 * Holds an optional bet prefix and amount, and toString labels it Bet rather than Bet2.
 */
package banner2

data class Bet2(
    val prefix: String?,
    val amount: Long?
) {
    override fun toString(): String {
        return "Bet(prefix=$prefix, amount=$amount)"
    }
}
