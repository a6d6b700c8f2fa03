/*
 * Builds one card button model from a drawable id and two string resource ids. The title and
 * description are wrapped as formatted resource text.
 */
package app.ralsavia.detail2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.banner.CardUIModel
import app.banner.TextUIModel

class RalsaViaDetailCardButtonModelMapper {
    fun createButtonModel(
        @DrawableRes leftIcon: Int,
        @StringRes title: Int,
        @StringRes description: Int
    ) = CardUIModel.CardButtonUIModel(
        leftIcon = leftIcon,
        title = TextUIModel.Res.FormattedRes(title),
        description = TextUIModel.Res.FormattedRes(description),
    )
}
