package bet.history.mapper

import app.mapper.toErrorModel
import fr.taltanix.appfdj.common.history.interactor.KNHistoryAction
import fr.taltanix.appfdj.common.history.model.KNHistoryBetsModelProtocol
import fr.taltanix.apps.maitre.tiles.history.models.HistoryListModel
import fr.taltanix.history.model.BetsModel
import myspace.mapper.toHistoryItem
import myspace.mapper.toHistoryItems

/**
 * Maps the bets part of the history model to the two lists of the history screen.
 */
object HistoryBetsMapper {

    /**
     * In-progress bets form a horizontal row of half-width items; terminated bets a vertical list
     * of full-width items. An error replaces the terminated list, and retries [historyAction].
     */
    fun toSolviVexModel(
        bets: KNHistoryBetsModelProtocol,
        historyAction: KNHistoryAction,
    ): BetsModel = BetsModel(
        loading = bets.historyBetsLoading != null,
        inProgress = bets.historyBetsInProgress?.let { section ->
            HistoryListModel.HorizontalGames(
                title = section.solviVexSectionTitle,
                subtitle = section.solviVexSectionMention,
                items = section.solviVexSectionItems.map { it.toHistoryItem(isFullWidth = false) },
            )
        },
        terminated = bets.historyBetsError
            ?.let { HistoryListModel.Error(it.toErrorModel(historyAction)) }
            ?: bets.historyBetsTerminated?.let { section ->
                HistoryListModel.VerticalGames(
                    title = section.solviVexSectionTitle,
                    subtitle = null,
                    mention = section.solviVexSectionMention,
                    button = section.solviVexSectionButton?.validationLabelValue,
                    items = section.solviVexSectionItems.toHistoryItems(),
                )
            },
    )
}
