/*
 * Builds a fixed ActivationUIModel whose four text slots are formatted string resources, passed in
 * constructor order: reset filters, casino, mission and mission not found.
 */
package app.defaults

import activation.ActivationUIModel
import app.banner.TextUIModel
import resources.R

class FilterDefaults {
    fun buildDefaults(): ActivationUIModel =
        ActivationUIModel(
            TextUIModel.Res.FormattedRes(R.string.resetFilters),
            TextUIModel.Res.FormattedRes(R.string.casinoLabel),
            TextUIModel.Res.FormattedRes(R.string.missionLabel),
            TextUIModel.Res.FormattedRes(R.string.missionNotFound),
        )
}
