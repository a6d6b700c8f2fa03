package eligibility

import mission.criteria.Reward

fun Reward.longValue(): Long =
    when (this) {
        is Reward.ECredit -> value
        is Reward.Clover -> {
            // scale is the number of decimal digits stored in value
            when (scale) {
                // Integer division truncates, e.g. value 1234 with scale 2 gives 12.
                1 -> (value / 10).toLong()
                2 -> (value / 100).toLong()
                else -> value.toLong()
            }
        }
        // A nature reward is a gift rather than an amount: only a numeric value counts, else 0.
        is Reward.Nature -> value.toLongOrNull() ?: 0L
    }
fun Reward.isFixed(): Boolean = this is Reward.ECredit
