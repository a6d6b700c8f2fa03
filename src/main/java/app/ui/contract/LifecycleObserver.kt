/*
 * Contract with start and stop callbacks for an implementing object.
 */
package app.ui.contract

interface LifecycleObserver {
    fun onStart()
    fun onStop()
}
