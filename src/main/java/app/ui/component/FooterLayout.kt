/*
 * Enumerates three footer layout options: DEFAULT, PARTIAL_LEFT and LEFT.
 */
package app.ui.component

enum class FooterLayout {
    DEFAULT,
    PARTIAL_LEFT,
    LEFT
}
