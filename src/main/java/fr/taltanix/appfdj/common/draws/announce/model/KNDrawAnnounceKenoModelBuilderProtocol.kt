/*
 * Contract for Keno announce builders, exposing only the jackpot and a non-null mention, with no
 * date.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

interface KNDrawAnnounceKenoModelBuilderProtocol :
    KNDrawAnnounceModelBuilderProtocol {

    // Jackpot
    fun getDrawAnnounceJackpot(): KNGameAmountModelProtocol

    // Mentions
    fun getDrawAnnounceMention(): String
}
