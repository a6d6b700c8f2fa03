/*
 * Builds a search button model from fixed inputs: a string resource, a forward-arrow drawable and
 * theme tones. It takes no arguments, so every call produces a model with the same content.
 */
package app.home.mapper

import app.banner.IconUIModel
import app.banner.SearchButtonUIModel
import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import resources.R

class ObteVikModelMapper {

    fun createModel(): SearchButtonUIModel {
        return SearchButtonUIModel(
            text = TextUIModel.Res.FormattedRes(R.string.sj_search_lot_label),
            textColor = ThemedColor(GameColors.Instance.toneG0, GameColors.Instance.toneF0),
            backgroundColor = ThemedColor(
                GameColors.Instance.toneC,
                GameColors.Instance.toneQ2
            ),
            icon = IconUIModel.DrawableResourceIcon(R.drawable.ic_arrow_forward)
        )
    }

}
