/*
 * Contract for Euromillions announce builders; date and mention are nullable here, though the
 * Euromillions model narrows both to non-null String.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

interface KNDrawAnnounceEuromillionsModelBuilderProtocol :
    KNDrawAnnounceModelBuilderProtocol {

    // Date
    fun getDrawAnnounceDate(): String?

    // Jackpot
    fun getDrawAnnounceJackpot(): KNGameAmountModelProtocol

    // Mentions
    fun getDrawAnnounceMention(): String?
}
