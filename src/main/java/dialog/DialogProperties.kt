package dialog

/**
 * Properties used to customize the behavior of a dialog.
 *
 * @param dismissOnBackPress whether the dialog can be dismissed by pressing the back button.
 * @param dismissOnClickOutside whether the dialog can be dismissed by clicking outside its bounds.
 * @param securePolicy [SecurePolicy] to determine if `FLAG_SECURE` needs to be applied or not.
 *   By default it is set to [SecurePolicy.Inherit], i.e. the policy from the parent is
 *   inherited.
 * @param usePlatformDefaultWidth whether the width of the dialog's content should be limited to the
 *   platform default.
 * @param decorFitsSystemWindows whether the dialog's window decor fits the system windows.
 */
public class DialogProperties public constructor(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecurePolicy = SecurePolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
) {
    /**
     * Overload without securePolicy or decorFitsSystemWindows; it fixes them to Inherit and true.
     */
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        usePlatformDefaultWidth: Boolean = true,
    ) : this(
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        securePolicy = SecurePolicy.Inherit,
        usePlatformDefaultWidth = usePlatformDefaultWidth,
        decorFitsSystemWindows = true,
    )

    /**
     * Overload that keeps securePolicy but fixes usePlatformDefaultWidth and
     * decorFitsSystemWindows to true.
     */
    @PublishedApi
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        securePolicy: SecurePolicy = SecurePolicy.Inherit
    ) : this(
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        securePolicy = securePolicy,
        usePlatformDefaultWidth = true,
        decorFitsSystemWindows = true,
    )

    /**
     * Value equality over all five properties, so separately built instances with the same
     * settings compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties) return false

        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (securePolicy != other.securePolicy) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        return decorFitsSystemWindows == other.decorFitsSystemWindows
    }

    /**
     * Must combine the same five properties as equals; multiplying by 31 at each step makes field
     * order affect the result.
     */
    override fun hashCode(): Int {
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        return result
    }
}
