/*
 * Read-only view of the gauge's texts, level, optional profit and enabled flag. A nullable text is
 * null when it does not apply.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetPreparationGaugeModelProtocol {

    val betGaugeDescription: String?
    val betGaugeEndMention: String
    val betGaugeLevel: KNBetGaugeLevelModelProtocol
    val betGaugeMaxProfit: String?
    val betGaugeOptionMention: String?
    val betGaugeProfit: KNBetGaugeProfitModelProtocol?
    val betGaugeStartMention: String

    val isBetGaugeEnabled: Boolean

}
