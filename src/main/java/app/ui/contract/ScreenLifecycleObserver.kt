package app.ui.contract

/**
 * Same methods as LifecycleObserver but an unrelated type; neither substitutes for the other.
 */
interface ScreenLifecycleObserver {
    fun onStart()
    fun onStop()
}
