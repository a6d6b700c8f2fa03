/*
 * Holds one snapshot of a bet-history screen: the retrieval state plus optional loading, error,
 * in-progress and terminated parts. Each part sits in a private constructor field and is exposed
 * read-only through its protocol getter. Whoever builds the snapshot decides which parts are
 * non-null, since the class enforces no combination.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModelProtocol

/**
 * As a data class, equality and copy cover all five constructor fields, so two snapshots built
 * from equal parts compare equal.
 */
data class KNHistoryBetsModel(private val _historyBetsRetrievalState: KNValidationStateEnum,
                              private val _historyBetsLoading: KNHistoryLoadingBetsModelProtocol?,
                              private val _historyBetsError: KNErrorModelProtocol?,
                              private val _historyBetsInProgress: KNSolviVexSectionModelProtocol?,
                              private val _historyBetsTerminated: KNSolviVexSectionModelProtocol?): KNHistoryBetsModelProtocol {

    override val historyBetsError: KNErrorModelProtocol?
        get() = _historyBetsError

    override val historyBetsInProgress: KNSolviVexSectionModelProtocol?
        get() = _historyBetsInProgress

    override val historyBetsLoading: KNHistoryLoadingBetsModelProtocol?
        get() = _historyBetsLoading

    override val historyBetsRetrievalState: KNValidationStateEnum
        get() = _historyBetsRetrievalState

    override val historyBetsTerminated: KNSolviVexSectionModelProtocol?
        get() = _historyBetsTerminated
}
