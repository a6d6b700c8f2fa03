/*
 * Reward variants: a clover value with scale, a text reward, or a Long e-credit.
 */
package mission.criteria

sealed class Reward {

    data class Clover(val value: Int, val scale: Int) : Reward()

    data class Nature(val value: String) : Reward()

    data class ECredit(val value: Long) : Reward()
}
