/*
 * Wraps each info card model in a card-button UI model, in list order. Title and description go
 * through toTextColorValue, and the card's action is kept beside it.
 */
package app.dalderel.mapper

import app.banner.CardUIModel
import app.ext2.toTextColorValue
import fr.taltanix.apps.maitre.dalderel.model.InfoCardModel
import dalderel.InfoCardWrapper

class InfoCardListMapper {

    fun toInfoCardItems(models: List<InfoCardModel>): List<InfoCardWrapper> =
        models.map {
            InfoCardWrapper(
                cardUIModel = CardUIModel.CardButtonUIModel(
                    leftIcon = it.iconResId,
                    title = it.title.toTextColorValue(),
                    description = it.description.toTextColorValue()
                ),
                action = it.action
            )
        }
}
