/*
 * Describes the Flash screen content: selectable number counts, a title, a subtitle and a
 * validation button.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

/**
 * Modèle des Flash en détail.
 */
interface KNBetFlashModelProtocol {
    val betFlashSelector: List<KNBetNumberModelProtocol>
    val betFlashTitle: String
    val betFlashSubTitle: String
    /**
     * The button's action is null whenever it is disabled.
     */
    val betFlashPlay: KNValidationLabelModelProtocol
}
