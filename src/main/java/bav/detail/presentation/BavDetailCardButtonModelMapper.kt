package bav.detail.presentation

import app.banner.CardUIModel.CardButtonUIModel
import app.banner.TextUIModel.Res.FormattedRes

class BavDetailCardButtonModelMapper {

    /**
     * Icon is a drawable resource id. Title and description are string resource ids, wrapped in
     * FormattedRes rather than resolved here.
     */
    fun createCardButtonModel(leftIcon: Int, title: Int, description: Int): CardButtonUIModel {
        return CardButtonUIModel(
            iconCard = leftIcon,
            title = FormattedRes(title),
            subTitle = FormattedRes(description),
        )
    }

}
