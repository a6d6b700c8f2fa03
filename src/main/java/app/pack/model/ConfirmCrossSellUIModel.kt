/*
 * Defaults start in the loading state, with no slices and no legal mentions.
 */
package app.pack.model

import app.banner.BannerSliceModel
import app.banner.TextUIModel

data class ConfirmCrossSellUIModel(
    val uiState: LoadState = LoadState.LoadingState,
    val slices: List<BannerSliceModel> = emptyList(),
    val legalMentions: TextUIModel? = null
)
