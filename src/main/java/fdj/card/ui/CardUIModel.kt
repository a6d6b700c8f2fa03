/*
 * Describes the card screen's content: a header, an optional warning and a list of items. Each
 * item is either a UrlCardItem holding a link or a PageCardItem holding a CardItemType for an
 * in-app page. Both subclasses override CardItem's open properties and pass the same values to its
 * constructor, so the base and subclass fields match.
 */
package fdj.card.ui

import androidx.annotation.DrawableRes
import app.banner.TextUIModel
import app.banner.WarningMessageUIModel
import app.theme2.ThemedColor

internal data class CardUIModel(
    val header: CardHeaderUIModel,
    val warning: WarningMessageUIModel?,
    val items: List<CardItem>,
) {
    /**
     * firstName and title may be null while data is always set; icon and background are required
     * drawable resources, and foreground is optional.
     */
    data class CardHeaderUIModel(
        val firstName: TextUIModel?,
        val title: TextUIModel?,
        val data: String,
        @DrawableRes val icon: Int,
        @DrawableRes val background: Int,
        @DrawableRes val foreground: Int?,
    )
    /**
     * CardItem is open rather than sealed and can be built directly, so a when over its subclasses
     * needs an else branch.
     */
    open class CardItem(
        open val title: TextUIModel,
        open val status: CardStatus?,
        open val description: TextUIModel?,
        @DrawableRes open val icon: Int,
    ) {
        data class UrlCardItem(
            override val title: TextUIModel,
            override val status: CardStatus?,
            override val description: TextUIModel?,
            @DrawableRes override val icon: Int,
            val url: String,
        ): CardItem(
            title = title,
            status = status,
            description = description,
            icon = icon,
        )
        data class PageCardItem(
            override val title: TextUIModel,
            override val status: CardStatus?,
            override val description: TextUIModel?,
            @DrawableRes override val icon: Int,
            val type: CardItemType,
        ): CardItem(
            title = title,
            status = status,
            description = description,
            icon = icon,
        )

        /**
         * Pairs a status label with its own text and background colours, so the two colours travel
         * with the text they style.
         */
        data class CardStatus(
            val text: TextUIModel,
            val textColor: ThemedColor,
            val backgroundColor: ThemedColor,
        )

        /**
         * Also carried by CardAction.OpenPageAction, so a new value widens which pages can be requested.
         */
        enum class CardItemType { BET_WEEKLY_LIMIT, PAYMENT_LIMIT }
    }
}
