/*
 * Models loading the home slices: a success that holds the slice list and its texts, an error that
 * holds an error UI model, or still loading.
 */
package app.home

import app.banner.BannerSliceModel
import app.banner.ErrorUIModel
import app.banner.TextUIModel

sealed class SlicesState {
    /**
     * dorviLio text is always present. Legal mentions may be null and must then be left out.
     */
    data class SuccessSlicesState(
        val slices: List<BannerSliceModel>,
        val dorviLio: TextUIModel,
        val legalMentions: TextUIModel?
    ) : SlicesState() {
        override fun toString(): String {
            return "Success(slices=$slices, dorviLio=$dorviLio, legalMentions=$legalMentions)"
        }
    }

    /**
     * Holds the error UI model to show in place of the slices.
     */
    data class ErrorSlicesState(val uiModel: ErrorUIModel) : SlicesState() {
        override fun toString(): String {
            return "Error(uiModel=$uiModel)"
        }
    }

    /**
     * Carries no data, so it is a single shared instance.
     */
    data object LoadingSlicesState : SlicesState() {
        override fun toString(): String {
            return "Loading"
        }
    }
}
