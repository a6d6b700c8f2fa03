/*
 * Describes what a child factory supplies for one bet's details: the finished model plus each
 * section it can contribute. Only the model, header and bets info sections lack a default. Every
 * other section returns null from an interface getter, so an implementer overrides just the
 * sections it has.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol

interface KNMineTiaModelChildFactoryProtocol {

    /**
     * This has no default, so each implementer decides how its sections are combined into the
     * finished model.
     */
    val mineTiaModel: KNMineTiaModelProtocol

    // Header
    val mineTiaHeader: KNMineTiaHeaderModelProtocol

    // Title
    val mineTiaTitle: String?
        get() = null

    // Bets info summary
    val mineTiaBetsInfoSections: List<KNSectionModelProtocol>

    // Bingo profit summary
    val mineTiaBingoProfitSummary: KNMineTiaBingoProfitSummaryModelProtocol?
        get() = null

    // Draws summary
    val mineTiaDrawsSummary: KNMineTiaDrawsSummaryModelProtocol?
        get() = null

    // Grids
    val mineTiaGrids: KNMineTiaGridsModelProtocol?
        get() = null

    // My Million
    val mineTiaMyMillion: KNMineTiaCodesModelProtocol?
        get() = null

    // Raffle
    val mineTiaRaffle: KNMineTiaCodesModelProtocol?
        get() = null

    // JokerPlus
    val mineTiaJokerPlus: KNMineTiaJokerPlusModelProtocol?
        get() = null

    // Gamification
    val mineTiaGamification: KNMineTiaGamificationModelProtocol?
        get() = null

    // Rejected grids
    val mineTiaRejectedGrids: KNMineTiaRejectedGridsModelProtocol?
        get() = null

    // Rewatch
    val mineTiaRewatchGameSummary: KNMineTiaRewatchGameSummaryModelProtocol?
        get() = null

    // Warning
    val warningMention: String?
        get() = null
}
