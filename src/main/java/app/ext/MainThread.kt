/*
 * Throws IllegalStateException unless MainThreadChecker reports the current thread as the main
 * thread.
 */
package app.ext

import executor.MainThreadChecker

fun checkMainThread() {
    check(MainThreadChecker.getInstance().isMainThread()) { "Method must be called on the main thread" }
}
