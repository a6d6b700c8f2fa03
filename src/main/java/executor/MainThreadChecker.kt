package executor

/**
 * The architecture components' task executor under its renamed name: getInstance().isMainThread()
 * tells whether the caller runs on the main thread.
 */
typealias MainThreadChecker = androidx.arch.core.executor.ArchTaskExecutor
