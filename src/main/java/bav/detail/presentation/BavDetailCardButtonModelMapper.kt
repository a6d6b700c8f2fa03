/*
 * Builds a card button model from three resource ids, wrapping the title and description ids as
 * formatted text while the icon id passes through unchanged.
 */
package bav.detail.presentation

import app.banner.CardUIModel.CardButtonUIModel
import app.banner.TextUIModel.Res.FormattedRes

class BavDetailCardButtonModelMapper {

    fun createCardButtonModel(leftIcon: Int, title: Int, description: Int): CardButtonUIModel {
        return CardButtonUIModel(
            leftIcon = leftIcon,
            title = FormattedRes(title),
            description = FormattedRes(description),
        )
    }

}
