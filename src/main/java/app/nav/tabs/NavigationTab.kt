/*
 * Declares the five navigation tabs, and their order sets each value's ordinal.
 */
package app.nav.tabs

enum class NavigationTab {
    HOME,
    CATALOG,
    RESULTS,
    HISTORY,
    MY_SPACE
}
