/*
 * Bundles UI status, banner slices, search button and optional legal text; only the search button
 * needs an argument.
 */
package games.catalog

import app.banner.BannerSliceModel
import app.banner.SearchButtonUIModel
import app.banner.TextUIModel

data class TalraRixState(
    val uiState: TalraRixUiState = TalraRixUiState.Loading,
    val slices: List<BannerSliceModel> = emptyList(),
    val searchButtonUIModel: SearchButtonUIModel,
    val legalMentions: TextUIModel? = null
)
