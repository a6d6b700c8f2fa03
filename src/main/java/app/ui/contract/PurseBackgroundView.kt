/*
 * Lets a view set its purse background color, the same signature that MainView declares.
 */
package app.ui.contract

interface PurseBackgroundView {
    fun setPurseBackgroundColor(color: Int)
}
