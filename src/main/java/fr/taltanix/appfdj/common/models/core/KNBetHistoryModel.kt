/*
 * Holds one bet history entry as a data class whose private constructor values are exposed
 * read-only through the KNBetHistoryModelProtocol getters, one getter per value except gameType.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * Equality, hashCode and copy cover all thirteen constructor values, gameType included, so two
 * entries with the same id but different text or type are not equal.
 */
data class KNBetHistoryModel(
    private val gameType: KNGameTypeEnum,
    private val _betHistoryId: Long,
    private val _betHistoryGameName: String,
    private val _betHistoryGameThumbnailUri: String,
    private val _betHistoryDate: String,
    private val _betHistoryBet: String,
    private val _betHistoryProfits: KNProfitModelProtocol?,
    private val _betHistoryBlocking: String?,
    private val _betHistoryWaiting: String?,
    private val _betHistoryRejected: String?,
    private val _betHistoryEnabled: Boolean,
    private val _betHistoryAction: KNAction?,
    private val _betHistoryDistributionChannel: String?
) : KNBetHistoryModelProtocol {

    /**
     * Each getter returns its backing value as stored; all backing values are val, so the
     * references are fixed at construction.
     */
    override val betHistoryId: Long get() = this._betHistoryId

    override val betHistoryGameName: String get() = this._betHistoryGameName

    override val betHistoryGameThumbnailUri: String get() = this._betHistoryGameThumbnailUri

    override val betHistoryDate: String get() = this._betHistoryDate

    override val betHistoryBet: String get() = this._betHistoryBet

    override val betHistoryProfits: KNProfitModelProtocol? get() = this._betHistoryProfits

    /**
     * Blocking, waiting and rejected are independent nullable strings, and the class sets no rule
     * on how many may be present at once.
     */
    override val betHistoryBlocking: String? get() = this._betHistoryBlocking

    override val betHistoryWaiting: String? get() = this._betHistoryWaiting

    override val betHistoryRejected: String? get() = this._betHistoryRejected

    override val isBetHistoryEnabled: Boolean get() = this._betHistoryEnabled

    /**
     * Callers must handle a null action.
     */
    override val betHistoryAction: KNAction? get() = this._betHistoryAction

    override val betHistoryDistributionChannel: String? get() = this._betHistoryDistributionChannel
}
