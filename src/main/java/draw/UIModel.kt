/*
 * Holds the successful screen content: pack banners and optional legal-mention text.
 */
package draw

import app.banner.BannerSliceModel
import app.banner.TextUIModel

internal data class UIModel(
    val packs: List<BannerSliceModel>,
    val legalMentions: TextUIModel?
)
