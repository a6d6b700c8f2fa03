/*
 * Title levels, mapped to font sizes by both TitleComponent overloads.
 */
package app.ui.component

enum class TitleSize {
    H1, H2, H3;
}
