package jalrotra.navigation

/**
 * Implemented by components that hand out their JalroTraNavigator.
 */
internal interface NavigatorHost {
    fun getNavigator(): JalroTraNavigator
}
