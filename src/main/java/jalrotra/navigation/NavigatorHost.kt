package jalrotra.navigation

/**
 * Implemented by components that hand out their JalroTraNavigator.
 */
interface NavigatorHost {
    fun getNavigator3(): JalroTraNavigator
}
