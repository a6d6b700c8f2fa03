/*
 * Gives a read-only view of a confirmation screen. The greeting, bet history label, play text and
 * mention are always present. The info and warning mentions, rejected grids, both missions and the
 * other label are nullable.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNCaldaRioModelProtocol {
    //Properties
    val caldaRioGreetings: KNCaldaRioGreetingsModelProtocol
    /**
     * Because these members are nullable, consumers must check them before displaying them.
     */
    val caldaRioInfoMention: String?
    val caldaRioWarningMention: String?
    val caldaRioRejectedGrids: KNCaldaRioRejectedGridsModelProtocol?
    val caldaRioMissionPatrimoine: KNCaldaRioMissionPatrimoineModelProtocol?
    val caldaRioMissionNature: KNCaldaRioMissionNatureModelProtocol?
    val caldaRioJalvaRel: KNValidationLabelModelProtocol?
    val caldaRioBetHistory: KNValidationLabelModelProtocol
    val caldaRioPlay: String
    val caldaRioMention: String
}
