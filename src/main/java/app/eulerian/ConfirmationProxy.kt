/*
 * Pairs page data with bet data so trackConfirmation can send a single order hit.
 */
package app.eulerian

data class EulerianConfirmationProxy(
        val proxy: EulerianProxy,
        val bet : EulerianBetProxy
)
