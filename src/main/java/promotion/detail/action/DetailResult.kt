/*
 * Sealed result type whose only case, the data-free Finish singleton, ends the flow.
 */
package promotion.detail.action

sealed class DetailResult {
    data object Finish : DetailResult()
}
