/*
 * Declares two display calls: one hides the content and one shows an empty state.
 */
package bet.view2

interface SimpleView {

    fun hideContent()

    fun showEmptyState()
}
