package app.ui.contract

/**
 * Start/stop callbacks of a screen, an unrelated type from LifecycleObserver. Named onStart2 and
 * onStop2 so that activities and fragments implement them beside their own onStart and onStop.
 */
interface ScreenLifecycleObserver {
    fun onStart2()
    fun onStop2()
}
