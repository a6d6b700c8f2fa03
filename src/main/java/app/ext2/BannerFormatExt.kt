/*
 * One-to-one mapping of content tier to event format; the exhaustive when forces every new tier to
 * be mapped.
 */
package app.ext2

import banner2.ContentTier
import app.banner.EventFormat

fun ContentTier.bannerFormat(): EventFormat =
    when (this) {
        ContentTier.CUSTOM -> EventFormat.CUSTOM
        ContentTier.ENHANCED -> EventFormat.ENHANCED
        ContentTier.STANDARD -> EventFormat.STANDARD
    }
