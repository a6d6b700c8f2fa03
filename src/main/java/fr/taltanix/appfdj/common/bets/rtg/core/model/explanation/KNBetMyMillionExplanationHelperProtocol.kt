/*
 * Declares the code explanations for ordinary bets and for Multichances packs; neither takes a
 * game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetMyMillionExplanationHelperProtocol {
    fun getMyMillion(): List<KNExplanationModel>
    fun getMyMillionMultichances(): List<KNExplanationModel>
}
