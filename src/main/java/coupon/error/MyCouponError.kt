/*
 * Holds a coupon error as two nullable strings, errorDict and message.
 */
package coupon.error

data class CouponError(
    val errorDict: String?,
    val message: String?
)
