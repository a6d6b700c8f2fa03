/*
 * Chooses where a banner's theme and label come from according to its content tier. STANDARD reads
 * them from the nested game and yields null when there is no game. ENHANCED and CUSTOM read the
 * slice's own fields.
 */
package app.ext2

import banner2.BannerSlice
import banner2.BackgroundType
import banner2.ContentTier

fun BannerSlice.ActionBannerSlice.EventSlice.getBannerTheme(): BackgroundType? =
    when (gameContentType) {
        ContentTier.STANDARD -> game?.backgroundType
        ContentTier.ENHANCED -> backgroundType
        ContentTier.CUSTOM -> backgroundType
    }

fun BannerSlice.ActionBannerSlice.EventSlice.getBannerLabel(): String? =
    when (gameContentType) {
        ContentTier.STANDARD -> game?.background
        ContentTier.ENHANCED -> backgroundUri
        ContentTier.CUSTOM -> backgroundUri
    }
