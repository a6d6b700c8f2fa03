/*
 * Runs a callback when a lifecycle owner resumes after staying paused longer than a timeout given
 * in seconds. The pause handler records a wall-clock time and the resume handler compares against
 * it, then clears it, so each pause is judged once; the callback stays a no-op until setOnTimeout
 * is called.
 */
package app.lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class BackgroundTimeoutObserver(timeoutInSeconds: Long) :
    DefaultLifecycleObserver {

    private val backgroundTimeoutMillis = TimeUnit.SECONDS.toMillis(timeoutInSeconds)

    /**
     * A value of -1 means no pause has been recorded, for example on the first resume.
     */
    private var pausedAtMillis: Long = -1

    private var onTimeout: () -> Unit = NoOpCallback

    fun setOnTimeout(onTimeout: () -> Unit) {
        this.onTimeout = onTimeout
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        pausedAtMillis = System.currentTimeMillis()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The absolute difference still counts time when the clock moved backwards; the comparison
        // is strict, so with 30 s (30000 ms) a gap of 30001 ms fires and 30000 ms does not.
        if (pausedAtMillis > -1 && backgroundTimeoutMillis < Math.abs(
                System.currentTimeMillis() - pausedAtMillis
            )
        ) {
            onTimeout()
        }
        pausedAtMillis = -1
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private object NoOpCallback : () -> Unit {
        override fun invoke() {
            // ignored
        }
    }
}
