/*
 * Declares one suspending unit of work that callers run through execute.
 */
package app.callback2

interface SuspendTask {
    suspend fun execute()
}
