package biometric2

/**
 * Holder of an optional [BiometricAssociation].
 * @param association The held [BiometricAssociation], if any.
 */
internal class AssociationHolder(val association: BiometricAssociation?)
