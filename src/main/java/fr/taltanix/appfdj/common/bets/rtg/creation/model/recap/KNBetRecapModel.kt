/*
 * Holds every piece of a bet recap screen as one immutable value. Each constructor argument is
 * kept private and returned unchanged through the matching read-only property of
 * KNBetRecapModelProtocol, so the recap shows exactly what its builder passed in. Because this is
 * a data class, equality, hashing and copy cover every constructor value, gameType included, even
 * though no property here returns it.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

/**
 * Optional parts such as codes, Joker Plus, rules or option lists take null when a bet has none.
 * Title, grids, total bet, play label and mention are always required.
 */
data class KNBetRecapModel(private val gameType: KNGameTypeEnum,
                           private val _betRecapTitle: String,
                           private val _betRecapGridsMention: String?,
                           private val _betRecapMultichancesGridsMention: KNLabelModelProtocol?,
                           private val _betRecapGrids: List<KNGridModelProtocol>,
                           private val _betRecapOption: KNBetPreparationOptionModelProtocol?,
                           private val _betRecapOptions: List<KNBetRecapOptionModelProtocol>?,
                           private val _betRecapMyMillionCodes: KNBetRecapCodesModelProtocol?,
                           private val _betRecapRaffleCodes: KNBetRecapCodesModelProtocol?,
                           private val _betRecapJokerPlus: KNBetJokerPlusRecapModelProtocol?,
                           private val _betRecapGameMigrationMention: String?,
                           private val _betRecapBetsInfoSummary: KNSectionsGroupModelProtocol?,
                           private val _betRecapJalvaRelRule: KNBetRecapJalvaRelRuleModelProtocol?,
                           private val _betRecapWelriLiaLabel: String?,
                           private val _betRecapTotalBet: KNBetTotalBetModelProtocol,
                           private val _betRecapPlay: KNValidationLabelModelProtocol,
                           private val _betRecapMention: String) : KNBetRecapModelProtocol {
    override val betRecapJalvaRelRule: KNBetRecapJalvaRelRuleModelProtocol?
        get() = _betRecapJalvaRelRule

    override val betRecapBetsInfoSummary: KNSectionsGroupModelProtocol?
        get() = _betRecapBetsInfoSummary

    override val betRecapWelriLiaLabel: String?
        get() = _betRecapWelriLiaLabel

    /**
     * Returns a list of non-null grids, which is narrower than the interface's
     * List<KNGridModelProtocol?>. The covariant read-only List type allows this.
     */
    override val betRecapGrids: List<KNGridModelProtocol>
        get() = _betRecapGrids

    override val betRecapGridsMention: String?
        get() = _betRecapGridsMention

    override val betRecapJokerPlus: KNBetJokerPlusRecapModelProtocol?
        get() = _betRecapJokerPlus

    override val betRecapMention: String
        get() = _betRecapMention

    override val betRecapMultichancesGridsMention: KNLabelModelProtocol?
        get() = _betRecapMultichancesGridsMention

    override val betRecapMyMillionCodes: KNBetRecapCodesModelProtocol?
        get() = _betRecapMyMillionCodes

    /**
     * The single preparation option and the list of recap options are separate values. They may be
     * set together, apart, or not at all.
     */
    override val betRecapOption: KNBetPreparationOptionModelProtocol?
        get() = _betRecapOption

    override val betRecapOptions: List<KNBetRecapOptionModelProtocol>?
        get() = _betRecapOptions

    /**
     * Never null here, although the interface declares it nullable, so callers working through the
     * interface must still handle null.
     */
    override val betRecapPlay: KNValidationLabelModelProtocol
        get() = _betRecapPlay

    override val betRecapRaffleCodes: KNBetRecapCodesModelProtocol?
        get() = _betRecapRaffleCodes

    override val betRecapTitle: String
        get() = _betRecapTitle

    override val betRecapTotalBet: KNBetTotalBetModelProtocol
        get() = _betRecapTotalBet
}
