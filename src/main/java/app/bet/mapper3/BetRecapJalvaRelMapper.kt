/*
 * Copies a recap rule's value, selection flag and routing into a JalvaRelModel, field for field.
 */
package app.bet.mapper3

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapJalvaRelRuleModelProtocol
import fr.taltanix.apps.maitre.bet.model.JalvaRelModel

fun KNBetRecapJalvaRelRuleModelProtocol.toJalvaRelModel(): JalvaRelModel {
    return JalvaRelModel(
        label = betRecapJalvaRelRuleValue,
        selected = isBetRecapJalvaRelRuleSelected,
        routing = betRecapJalvaRelRuleRouting
    )
}
