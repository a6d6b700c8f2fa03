/*
 * Converts the game model's info cards into InfoCardModel items. Each card's type picks its icon
 * resource, and its title, description and route are copied across.
 */
package app.dalderel.mapper

import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelInfoCardProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelInfoCardType
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.InfoCardModel
import op.InfoCardIconRes

internal fun KNDaldeRelInfoCardProtocol.toInfoCardModel(): InfoCardModel =
    InfoCardModel(
        iconResId = when (getDaldeRelInfoCardType()) {
            KNDaldeRelInfoCardType.SCAN -> InfoCardIconRes.scan
            KNDaldeRelInfoCardType.COLLECTION -> InfoCardIconRes.collection
            KNDaldeRelInfoCardType.TRANSACTION_HISTORY -> InfoCardIconRes.transactionHistory
        },
        title = getDaldeRelInfoCardTitle(),
        description = getDaldeRelInfoCardDescription(),
        action = getDaldeRelInfoCardRoute()
    )

internal fun KNDaldeRelModelProtocol.toInfoCardModels(): List<InfoCardModel> =
    mutableListOf<InfoCardModel>().apply {
        // Cards are appended in source order, so an empty daldeRelInfoCard gives an empty list.
        daldeRelInfoCard.map {
            add(it.toInfoCardModel())
        }
    }
