/*
 * Closed set of the four user actions the activation screen can emit.
 */
package activation

sealed class ActivationAction {
    data object Close : ActivationAction()
    data object Register : ActivationAction()
    data object Login : ActivationAction()
    data object MySpace : ActivationAction()
}
