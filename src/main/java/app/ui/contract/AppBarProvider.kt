/*
 * Contract for exposing an AppBar, a nested class with no members.
 */
package app.ui.contract

interface AppBarProvider {
    val appBar: AppBar

    class AppBar
}
