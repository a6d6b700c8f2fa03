package app.home.ext

import banner2.BannerSlice
import fr.taltanix.domain.slices.model.Slice

/**
 * Tells whether a page's slices can go through the user variations update.
 */
object SliceValidator {

    /**
     * Variations replace banners by rank, so the slices are valid when at least one banner
     * carries a rank.
     */
    fun isValid(slices: List<Slice>): Boolean =
        slices.any { it is BannerSlice && it.rank != null }
}
