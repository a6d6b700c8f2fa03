/*
 * Closed set of the four choices offered on the biometric association screen.
 */
package biometric3

sealed class BiometricAssociationAction {
    data object Enable : BiometricAssociationAction()
    data object Later : BiometricAssociationAction()
    data object Disable : BiometricAssociationAction()
    data object Quit : BiometricAssociationAction()
}
