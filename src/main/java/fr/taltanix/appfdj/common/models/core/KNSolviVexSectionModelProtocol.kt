/*
 * Describes one history section: a required title and item list, plus an optional mention and
 * validation button.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNSolviVexSectionModelProtocol {

    val solviVexSectionTitle: String

    val solviVexSectionItems: List<KNBetHistoryModelProtocol>

    val solviVexSectionMention: String?

    val solviVexSectionButton: KNValidationLabelModelProtocol?
}
