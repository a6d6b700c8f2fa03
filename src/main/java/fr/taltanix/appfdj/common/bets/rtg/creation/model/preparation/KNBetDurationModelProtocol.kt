/*
 * Contract for one duration choice: its label, the backing mask, and disabled and selected state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy

interface KNBetDurationModelProtocol {

    val betDurationValue: String
    val mask: KNMaskProxy
    val isBetDurationDisabled: Boolean
    val isBetDurationSelected: Boolean
}
