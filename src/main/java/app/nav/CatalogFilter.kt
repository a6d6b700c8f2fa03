package app.nav

/**
 * Adding a constant forces every exhaustive when here to handle it.
 */
enum class CatalogFilter {
    /** Show all games. */
    ALL,

    /** Show only Illiko games. */
    ILLIKO,
}
