package app.pack

import app.banner.BannerSliceModel
import app.banner.LocalizedText
import draw.UiModel2
import draw.UiState

class PackListFactory {
    /**
     * Always returns Success; a null legalMentions is passed on as null.
     */
    fun createPackList(
        packs: List<BannerSliceModel>,
        legalMentions: LocalizedText?
    ) = UiState.Success(
        UiModel2(packs, legalMentions)
    )
}
