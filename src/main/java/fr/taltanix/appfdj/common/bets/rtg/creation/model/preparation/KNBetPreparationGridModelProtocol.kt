/*
 * Extends the shared grid model with an optional stake selector used during bet preparation.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol

interface KNBetPreparationGridModelProtocol : KNGridModelProtocol {
    val stakeSelector: KNBetStakesSelectorModelProtocol?
}
