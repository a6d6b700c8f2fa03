/*
 * Outcome of saving consent choices; Success is its only case.
 */
package consent2

internal sealed class SaveResult {
    data object Success : SaveResult()
}
