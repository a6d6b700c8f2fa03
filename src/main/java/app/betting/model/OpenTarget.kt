/*
 * Lists three targets for opening content: in-app, external, or browser.
 */
package app.betting.model

enum class OpenTarget {
    INAPP,
    EXTERNAL,
    BROWSER
}
