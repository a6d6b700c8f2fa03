package limits

import app.max.products.MaxProductType
import bet.detail.model.BetLimit
import bet.detail.model.BetLimitState
import blocking.ActiveBlocking

/**
 * The limit of the given product, or null when the list has none; limits are matched by code.
 */
internal fun List<BetLimit>.firstOf(type: MaxProductType): BetLimit? =
    firstOrNull { it.code == type.name }

/**
 * No limit is defined for this product.
 */
val BetLimit.isUnlimited: Boolean
    get() = state == BetLimitState.UNDEFINED

/**
 * A limit is set, by the user or by the system, so an amount remains below it.
 */
val BetLimit.isLimitExceeded: Boolean
    get() = state == BetLimitState.USER_DEFINED || state == BetLimitState.SYSTEM_DEFINED

/**
 * True when the user has at least one blocked account.
 */
fun List<ActiveBlocking>?.hasJalroTraBlockageFeature(): Boolean = !isNullOrEmpty()
