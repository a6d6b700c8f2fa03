/*
 * Names the two sizes a banner can take.
 */
package app.banner

enum class BannerSize {
    BIG,
    NORMAL,
}
