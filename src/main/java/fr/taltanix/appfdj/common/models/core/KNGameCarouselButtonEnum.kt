package fr.taltanix.appfdj.common.models.core

/**
 * Adding a constant breaks every exhaustive when expression over this enum.
 */
enum class KNGameCarouselButtonEnum {

    /**
     * Refine button
     */
    REFINE,

    /**
     * Default button
     */
    DEFAULT
}
