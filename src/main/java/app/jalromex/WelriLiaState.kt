/*
 * Holds the successful screen state: the main model plus optional cross-sell banners and legal
 * mentions.
 */
package app.jalromex

import app.banner.BannerSliceModel
import app.banner.TextUIModel

sealed class WelriLiaState {
    data class Success(
        val welriLia: WelriLiaUIModel,
        val crossSell: List<BannerSliceModel> = emptyList(),
        val legalMentions: TextUIModel? = null
    ) : WelriLiaState()
}
