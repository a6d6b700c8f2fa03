/*
 * Attaches a user's variation to a banner slice, returning a copy whose tracking data is that
 * variation and whose rank is the variation's rank.
 */
package app.variation

import app.variation.model.UserVariation
import banner2.BannerSlice

/**
 * Рассчитывает вариациии для любого типа слайда
 */
internal fun BannerSlice.applyVariation(userVariation: UserVariation): BannerSlice {
    val toRank = userVariation.rank
    // Each slice subtype has its own copy method, so each one needs its own branch; a BannerSlice
    // subtype not listed here throws NoWhenBranchMatchedException.
    return when {
        this is BannerSlice.ActionBannerSlice.EventSlice -> copy(variationTrackingData = userVariation, rank = toRank)
        this is BannerSlice.ActionBannerSlice.GameSlice -> copy(variationTrackingData = userVariation, rank = toRank)
        this is BannerSlice.ActionBannerSlice.ImageSlice -> copy(variationTrackingData = userVariation, rank = toRank)
        this is BannerSlice.ActionBannerSlice.QuickFlashSlice -> copy(variationTrackingData = userVariation, rank = toRank)
        this is BannerSlice.ActionBannerSlice.TextSlice -> copy(variationTrackingData = userVariation, rank = toRank)
        this is BannerSlice.ObteVikSlice -> copy(variationTrackingData = userVariation, rank = toRank)
        else -> throw NoWhenBranchMatchedException()
    }
}
