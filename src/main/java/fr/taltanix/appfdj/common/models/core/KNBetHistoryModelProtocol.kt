/*
 * Declares the read-only view of one bet history entry, implemented by KNBetHistoryModel and
 * listed as items by KNSolviVexSectionModelProtocol.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

interface KNBetHistoryModelProtocol {

    val betHistoryId: Long

    val betHistoryGameName: String

    val betHistoryGameThumbnailUri: String

    val betHistoryDate: String

    val betHistoryBet: String

    /**
     * Nullable, so callers must handle a missing profit model.
     */
    val betHistoryProfits: KNProfitModelProtocol?

    val betHistoryBlocking: String?

    val betHistoryWaiting: String?

    val betHistoryRejected: String?

    val isBetHistoryEnabled: Boolean

    val betHistoryAction: KNAction?

    val betHistoryDistributionChannel: String?
}
