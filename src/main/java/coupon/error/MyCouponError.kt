package coupon.error

/**
 * Either field may be null, so check both before use.
 */
data class MyCouponError(
    val errorDict: String?,
    val error: String?
)
