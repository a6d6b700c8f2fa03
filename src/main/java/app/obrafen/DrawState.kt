/*
 * Screen state that is either loading, failed or loaded; Success defaults to no slices and no
 * legal mentions, so Success() builds an empty result.
 */
package app.obrafen

import app.banner.BannerSliceModel
import app.banner.TextUIModel

sealed class DrawState {

    /**
     * Loading state
     */
    data object Loading : DrawState()

    /**
     * Error state
     */
    data object Error : DrawState()

    /**
     * Success state
     */
    data class Success(
        val slices: List<BannerSliceModel> = emptyList(),
        val legalMentions: TextUIModel? = null,
    ) : DrawState()
}
