/*
 * Sealed set of My Space tracking events: an entry opened by name, or one of eight fixed actions,
 * each mapped to a page in MySpaceTracker.
 */
package myspace

sealed class MySpaceTracking {

    data class OpenEntry(val name: String) : MySpaceTracking()
    sealed class MySpaceAction : MySpaceTracking() {
        data object Balance : MySpaceAction()
        data object Payment : MySpaceAction()
        data object Withdrawal : MySpaceAction()
        data object ECR : MySpaceAction()
        data object Login : MySpaceAction()
        data object Register : MySpaceAction()
        data object Logout : MySpaceAction()
        data object Playscan : MySpaceAction()
    }
}
