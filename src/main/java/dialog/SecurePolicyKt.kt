package dialog

/**
 * Resolve if the `FLAG_SECURE` flag should be set for the current popup based on [SecurePolicy].
 *
 * @param isSecureFlagSetOnParent true if and only if [FLAG_SECURE] flag is enabled on parent.
 */
internal fun SecurePolicy.resolveSecureFlag(isSecureFlagSetOnParent: Boolean): Boolean {
    // Explicit policies ignore the parent; only Inherit reads isSecureFlagSetOnParent.
    return when (this) {
        SecurePolicy.SecureOff -> false
        SecurePolicy.SecureOn -> true
        SecurePolicy.Inherit -> isSecureFlagSetOnParent
    }
}
