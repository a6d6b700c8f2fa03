/*
 * Read-only contract for the bet-detail model returned by KNMineTiaModelFactory through its child
 * factories. Type, header, state and mention must always be present. All other sections are
 * nullable, so a model can leave out parts that do not apply to its kind of bet, such as raffle
 * codes, bingo profit or rewatch data. Callers should check each nullable section before showing
 * it.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.data.proxy.KNMineTiaTypeEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol

public interface KNMineTiaModelProtocol {

    val mineTiaType: KNMineTiaTypeEnum
    val mineTiaHeader: KNMineTiaHeaderModelProtocol
    val mineTiaGameCategory: KNGameCategoryTypeEnum?
    val mineTiaStatus: KNMineTiaStatusModelProtocol?
    val mineTiaPlay: KNPlaySummaryModelProtocol?
    val mineTiaProfit: KNProfitModelProtocol?
    val mineTiaTitle: String?
    val mineTiaState: KNMineTiaStateEnum
    /**
     * Unlike warningMention, this text is required and cannot be null.
     */
    val mineTiaMention: String
    val mineTiaGrids: KNMineTiaGridsModelProtocol?
    val mineTiaDrawsSummary: KNMineTiaDrawsSummaryModelProtocol?
    val mineTiaBetsInfoSummary: KNSectionsGroupModelProtocol?
    val mineTiaRaffle: KNMineTiaCodesModelProtocol?
    val mineTiaMyMillion: KNMineTiaCodesModelProtocol?
    val mineTiaJokerPlus: KNMineTiaJokerPlusModelProtocol?
    val mineTiaBingoProfitSummary: KNMineTiaBingoProfitSummaryModelProtocol?
    val mineTiaGamification: KNMineTiaGamificationModelProtocol?
    val mineTiaRewatch: KNMineTiaRewatchGameSummaryModelProtocol?
    val mineTiaRejectedGrids: KNMineTiaRejectedGridsModelProtocol?
    val warningMention: String?

}
