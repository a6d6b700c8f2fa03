package j00

/**
 * The application context must implement this, or Context.commonComponent fails.
 */
interface CommonComponentProvider {
    fun getCommonComponent(): CommonComponent
}
