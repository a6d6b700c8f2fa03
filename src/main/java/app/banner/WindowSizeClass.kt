/*
 * Screen size buckets in ascending order, chosen by dp thresholds.
 */
package app.banner

enum class WindowSizeClass {
    Compact,
    Medium,
    Expanded
}
