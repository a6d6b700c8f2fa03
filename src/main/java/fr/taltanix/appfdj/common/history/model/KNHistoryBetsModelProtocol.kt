/*
 * Read-only view of a history-bets screen state: a retrieval state that is never null, plus four
 * optional parts that a factory fills according to that state.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModelProtocol

interface KNHistoryBetsModelProtocol {
    val historyBetsError: KNErrorModelProtocol?
    val historyBetsInProgress: KNSolviVexSectionModelProtocol?
    val historyBetsLoading: KNHistoryLoadingBetsModelProtocol?
    val historyBetsRetrievalState: KNValidationStateEnum
    val historyBetsTerminated: KNSolviVexSectionModelProtocol?
}
