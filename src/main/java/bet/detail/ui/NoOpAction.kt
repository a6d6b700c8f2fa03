/*
 * A shared callback that does nothing, for slots that need an action.
 */
package bet.detail.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
