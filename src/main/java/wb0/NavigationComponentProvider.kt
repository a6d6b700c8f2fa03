package wb0

/**
 * Hands out the NavigationComponent without exposing how it is built.
 */
interface NavigationComponentProvider {
    fun getNavigationComponent(): NavigationComponent
}
