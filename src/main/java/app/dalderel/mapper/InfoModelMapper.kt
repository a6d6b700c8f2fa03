/*
 * Turns the game model's bet, prize and players labels into at most three InfoModel rows. Each row
 * gets its own icon and the label's title and value.
 */
package app.dalderel.mapper

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.InfoModel
import op.InfoCardIconRes

internal fun KNLabelModelProtocol.toInfoModel(iconResId: Int): InfoModel = InfoModel(
    iconResId = iconResId,
    label = labelTitle,
    value = labelValue
)

internal fun KNDaldeRelModelProtocol.toInfoModels(): List<InfoModel> =
    mutableListOf<InfoModel>().apply {
        // The order is fixed: bet, prize, players. A null label is skipped, so a model with only a
        // prize label gives one row.
        daldeRelBet?.toInfoModel(InfoCardIconRes.bet)?.let { add(it) }
        daldeRelPrize?.toInfoModel(InfoCardIconRes.prize)?.let { add(it) }
        daldeRelPlayers?.toInfoModel(InfoCardIconRes.players)?.let { add(it) }
    }
