package app.permission

/**
 * One rule of a permission workflow, checked in order until one is not granted.
 */
interface PermissionCheck {

    fun isGranted(): Boolean

    /**
     * True once the user refused for good: the prompt then leads to the app settings.
     */
    fun shouldShowRationale(): Boolean

    /**
     * The action that satisfies this rule.
     */
    fun getRequest(): PermissionRequest

    /**
     * Remembers that the user refused for good.
     */
    fun markNeverAskAgain()

    /**
     * Texts shown after a refusal, with the settings action.
     */
    fun getTexts(): PermissionModel

    /**
     * Texts shown the first time, with the rule's own action.
     */
    fun getSecondaryTexts(): PermissionModel
}
