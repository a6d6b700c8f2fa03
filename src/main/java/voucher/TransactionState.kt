/*
 * Lists the states a transaction can report: incoming, in progress or expired.
 */
package voucher

enum class TransactionState {
    INCOMING,
    IN_PROGRESS,
    EXPIRED
}
