/*
 * Holds one bet's detail data as an immutable value. Each section is passed once to the
 * constructor and read back through KNMineTiaModelProtocol by a getter that returns the stored
 * field unchanged. State, type, header and mention are required, and every other section may be
 * null. Nothing is computed and no state is shared between members, so the getters can be called
 * in any order. Each section is typed by its protocol, so any implementation of that protocol can
 * be passed in.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.data.proxy.KNMineTiaTypeEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol

/**
 * As a data class, equals, hashCode and copy use the private underscore names, so a variant is
 * derived with copy(_mineTiaTitle = ...). Being internal, it reaches other modules only as
 * KNMineTiaModelProtocol.
 */
internal data class KNMineTiaModel(

        /* State */
        private val _mineTiaState: KNMineTiaStateEnum,

        /* GameCategory */
        private val _mineTiaGameCategory: KNGameCategoryTypeEnum?,

        /* Type */
        private val _mineTiaType: KNMineTiaTypeEnum,

        /* Header */
        private val _mineTiaHeader: KNMineTiaHeaderModelProtocol,

        /* Profit */
        private val _mineTiaProfit: KNProfitModelProtocol?,

        /* Title */
        private val _mineTiaTitle: String?,

        /* Warning */
        private val _warningMention: String?,

        /* Status */
        private val _mineTiaStatus: KNMineTiaStatusModelProtocol?,

        /* Draws summary */
        private val _mineTiaDrawsSummary: KNMineTiaDrawsSummaryModelProtocol?,

        /* Rejected grids */
        private val _mineTiaRejectedGrids: KNMineTiaRejectedGridsModelProtocol?,

        /* Grids */
        private val _mineTiaGrids: KNMineTiaGridsModelProtocol?,

        /* My Million */
        private val _mineTiaMyMillion: KNMineTiaCodesModelProtocol?,

        /* Raffle */
        private val _mineTiaRaffle: KNMineTiaCodesModelProtocol?,

        /* JokerPlus */
        private val _mineTiaJokerPlus: KNMineTiaJokerPlusModelProtocol?,

        /* Gamification */
        private val _mineTiaGamification: KNMineTiaGamificationModelProtocol?,

        /* Bingo profit */
        private val _mineTiaBingoProfitSummary: KNMineTiaBingoProfitSummaryModelProtocol?,

        /* Rewatch */
        private val _mineTiaRewatch: KNMineTiaRewatchGameSummaryModelProtocol?,

        /* Bets info summary */
        private val _mineTiaBetsInfoSummary: KNSectionsGroupModelProtocol?,

        /* Mention */
        private val _mineTiaMention: String,

        /* Play */
        private val _mineTiaPlay: KNPlaySummaryModelProtocol?) : KNMineTiaModelProtocol {

    /**
     * This is held as a nullable sections group, while the child factory exposes a non-null list
     * of sections. Whoever builds this model converts one into the other.
     */
    override val mineTiaBetsInfoSummary: KNSectionsGroupModelProtocol?
        get() = _mineTiaBetsInfoSummary

    override val mineTiaBingoProfitSummary: KNMineTiaBingoProfitSummaryModelProtocol?
        get() = _mineTiaBingoProfitSummary

    override val mineTiaDrawsSummary: KNMineTiaDrawsSummaryModelProtocol?
        get() = _mineTiaDrawsSummary

    /**
     * The game category is nullable even though the type is not, so a model can carry a type with
     * no category.
     */
    override val mineTiaGameCategory: KNGameCategoryTypeEnum?
        get() = _mineTiaGameCategory

    override val mineTiaGamification: KNMineTiaGamificationModelProtocol?
        get() = _mineTiaGamification

    override val mineTiaGrids: KNMineTiaGridsModelProtocol?
        get() = _mineTiaGrids

    /**
     * The header is required here, and the child factory gives it no default either, so every path
     * that builds a model must supply one.
     */
    override val mineTiaHeader: KNMineTiaHeaderModelProtocol
        get() = _mineTiaHeader

    /**
     * This may be null. When it is set, its own profit and mention can still be null on their own,
     * apart from this field.
     */
    override val mineTiaJokerPlus: KNMineTiaJokerPlusModelProtocol?
        get() = _mineTiaJokerPlus

    /**
     * This is the only String section that cannot be null, so callers read it without a null
     * check. It can still be empty.
     */
    override val mineTiaMention: String
        get() = _mineTiaMention

    /**
     * My Million and Raffle share the codes protocol. Swapping these two constructor arguments
     * would compile without error and show the codes under the wrong section.
     */
    override val mineTiaMyMillion: KNMineTiaCodesModelProtocol?
        get() = _mineTiaMyMillion

    override val mineTiaPlay: KNPlaySummaryModelProtocol?
        get() = _mineTiaPlay

    /**
     * This is the bet-level profit, a separate field from any profit nested inside the JokerPlus
     * section.
     */
    override val mineTiaProfit: KNProfitModelProtocol?
        get() = _mineTiaProfit

    override val mineTiaRaffle: KNMineTiaCodesModelProtocol?
        get() = _mineTiaRaffle

    override val mineTiaRejectedGrids: KNMineTiaRejectedGridsModelProtocol?
        get() = _mineTiaRejectedGrids

    override val mineTiaRewatch: KNMineTiaRewatchGameSummaryModelProtocol?
        get() = _mineTiaRewatch

    /**
     * The state is a required enum, so every model has a state whatever sections are present.
     */
    override val mineTiaState: KNMineTiaStateEnum
        get() = _mineTiaState

    override val mineTiaStatus: KNMineTiaStatusModelProtocol?
        get() = _mineTiaStatus

    override val mineTiaTitle: String?
        get() = _mineTiaTitle

    /**
     * The type is required and comes from the data proxy enum, unlike the nullable game category.
     */
    override val mineTiaType: KNMineTiaTypeEnum
        get() = _mineTiaType

    /**
     * Unlike the other members it has no mineTia prefix, because the name must match the
     * protocol property it overrides.
     */
    override val warningMention: String?
        get() = _warningMention
}
