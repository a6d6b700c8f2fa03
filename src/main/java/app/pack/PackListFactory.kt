/*
 * Wraps the pack banners and the optional legal text in a successful UI state, with no loading or
 * error branch.
 */
package app.pack

import app.banner.BannerSliceModel
import app.banner.LocalizedText
import draw.UIModel
import draw.UiState

internal class PackListFactory {
    fun createPackList(
        packs: List<BannerSliceModel>,
        legalMentions: LocalizedText?
    ) = UiState.Success(
        UIModel(packs, legalMentions)
    )
}
