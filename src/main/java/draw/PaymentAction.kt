/*
 * Defines payment actions as a sealed hierarchy with one data-free case, Payment.
 */
package draw

internal sealed class PaymentAction {
    data object Payment : PaymentAction()
}
