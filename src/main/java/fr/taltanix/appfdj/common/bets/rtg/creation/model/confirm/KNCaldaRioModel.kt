/*
 * Holds the content of a bet confirmation screen as an immutable data class. It covers the
 * greeting, the optional mentions, the rejected grids, the two missions, two labels, the play text
 * and the final mention. Every value comes in through the constructor. The values that
 * KNCaldaRioModelProtocol declares are returned unchanged by getters over the private fields, so
 * nothing is computed here.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol

/**
 * As a data class, equals, hashCode, copy and toString use all twelve constructor parameters,
 * including the private ones.
 */
data class KNCaldaRioModel(
    private val gameType: KNGameTypeEnum,
    private val _caldaRioGreetings: KNCaldaRioGreetingsModelProtocol,
    private val _caldaRioInfoMention: String?,
    private val _caldaRioWarningMention: String?,
    private val _caldaRioRejectedGrids: KNCaldaRioRejectedGridsModelProtocol?,
    private val _caldaRioMissionPatrimoine: KNCaldaRioMissionPatrimoineModelProtocol?,
    private val _caldaRioMissionNature: KNCaldaRioMissionNatureModelProtocol?,
    private val _caldaRioJalvaRel: KNValidationLabelModelProtocol?,
    private val _caldaRioBetHistory: KNValidationLabelModelProtocol,
    private val _caldaRioPlay: String,
    private val _caldaRioCrossSell: List<KNLobbyItemModelProtocol>?,
    private val _caldaRioMention: String,
): KNCaldaRioModelProtocol {
    override val caldaRioGreetings: KNCaldaRioGreetingsModelProtocol
        get() = this._caldaRioGreetings

    /**
     * Null is returned as is, so readers must handle a missing info mention, and the same holds
     * for every nullable property below.
     */
    override val caldaRioInfoMention: String?
        get() = this._caldaRioInfoMention

    override val caldaRioWarningMention: String?
        get() = this._caldaRioWarningMention

    override val caldaRioRejectedGrids: KNCaldaRioRejectedGridsModelProtocol?
        get() = this._caldaRioRejectedGrids

    override val caldaRioMissionPatrimoine: KNCaldaRioMissionPatrimoineModelProtocol?
        get() = this._caldaRioMissionPatrimoine

    override val caldaRioMissionNature: KNCaldaRioMissionNatureModelProtocol?
        get() = this._caldaRioMissionNature

    override val caldaRioJalvaRel: KNValidationLabelModelProtocol?
        get() = this._caldaRioJalvaRel

    /**
     * Unlike the nullable labels above, the bet history label and the two strings after it cannot
     * be null.
     */
    override val caldaRioBetHistory: KNValidationLabelModelProtocol
        get() = this._caldaRioBetHistory

    override val caldaRioPlay: String
        get() = this._caldaRioPlay

    override val caldaRioMention: String
        get() = this._caldaRioMention

}
