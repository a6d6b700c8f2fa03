/*
 * Maps bet history models from the shared core protocol into history tile items. toHistoryItem
 * copies each field across one to one and converts profits only when present, and toHistoryItems
 * applies it to a whole list.
 */
package myspace.mapper

import app.mapper.toProfitModel
import fr.taltanix.appfdj.common.models.core.KNBetHistoryModelProtocol
import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel

fun KNBetHistoryModelProtocol.toHistoryItem(
    isFullWidth: Boolean
) = HistoryItemModel(
    id = betHistoryId,
    bet = betHistoryBet,
    blocking = betHistoryBlocking,
    waiting = betHistoryWaiting,
    rejected = betHistoryRejected,
    date = betHistoryDate,
    name = betHistoryGameName,
    profits = betHistoryProfits?.toProfitModel(),
    iconUri = betHistoryGameThumbnailUri,
    enabled = isBetHistoryEnabled,
    fullWidth = isFullWidth,
    data = betHistoryAction
)

/**
 * Every item in the list form is full width, and input order and length are kept.
 */
fun List<KNBetHistoryModelProtocol>.toHistoryItems(): List<HistoryItemModel> =
    map { it.toHistoryItem(isFullWidth = true) }
