/*
 * Chooses between a vertical promoted grid and a horizontal promoted layout.
 */
package app.banner

enum class CarouselFormat {
    PROMOTED_GRID_VERTICAL,
    PROMOTED_HORIZONTAL;
}
