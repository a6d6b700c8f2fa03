/*
 * Contract for Loto announce builders, declaring a non-null date, jackpot and mention, all
 * implemented by the Loto model.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

interface KNDrawAnnounceLotoModelBuilderProtocol :
    KNDrawAnnounceModelBuilderProtocol  {

    // Date
    fun getDrawAnnounceDate() : String

    // Jackpot
    fun getDrawAnnounceJackpot() : KNGameAmountModelProtocol

    // Mentions
    fun getDrawAnnounceMention() : String
}
