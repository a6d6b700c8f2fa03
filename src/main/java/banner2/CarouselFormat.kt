/*
 * Lists the two carousel layouts, a promoted vertical grid and a promoted horizontal layout.
 */
package banner2

enum class CarouselFormat {
    PROMOTED_GRID_VERTICAL,
    PROMOTED_HORIZONTAL
}
