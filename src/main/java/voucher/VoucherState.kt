/*
 * Lists the five states a voucher can be in, from incoming to cancelled.
 */
package voucher

enum class VoucherState {
    INCOMING,
    AVAILABLE,
    EXPIRED,
    USED,
    CANCELLED
}
