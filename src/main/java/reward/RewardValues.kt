package reward

import mission.criteria.Reward

/**
 * The reward as a count: cents for an e-credit, clovers for a clover reward, and the number a
 * nature reward's label holds (0 when it holds none).
 */
fun Reward.toLongValue(): Long = when (this) {
    is Reward.ECredit -> value
    is Reward.Clover -> value.toLong()
    is Reward.Nature -> value.toLongOrNull() ?: 0L
}
