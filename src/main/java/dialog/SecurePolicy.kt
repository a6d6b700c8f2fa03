package dialog

/**
 * Class to pass to [DialogProperties.securePolicy] parameter to
 * customize how [FLAG_SECURE] will be applied to the popup.
 *
 * This property is [SecurePolicy.Inherit] by default, i.e. the secure flag
 * will inherit how it's set on the parent window. You can change this
 * behavior by explicitly specifying whether this popup is secure or not,
 * using [SecurePolicy.SecureOn] and [SecurePolicy.SecureOff] respectively.
 */
public enum class SecurePolicy {
    /**
     * Inherit the value for [FLAG_SECURE] from the parent.
     */
    Inherit,

    /**
     * Make sure the popup is secure, i.e. [FLAG_SECURE] flag is set.
     */
    SecureOn,

    /**
     * Make sure the popup is insecure, i.e. [FLAG_SECURE] flag is not set.
     */
    SecureOff
}
