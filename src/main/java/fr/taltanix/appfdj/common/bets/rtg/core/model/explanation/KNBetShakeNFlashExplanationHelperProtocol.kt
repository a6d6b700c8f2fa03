/*
 * Contract for getting the shake-to-flash explanation blocks.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetShakeNFlashExplanationHelperProtocol {
    fun getShakeNFlash(): List<KNExplanationModel>
}
