/*
 * Declares the Eurodreams builder fields on top of the base contract: a date string, a jackpot
 * amount and an optional mention.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

interface KNDrawAnnounceEurodreamsModelBuilderProtocol : KNDrawAnnounceModelBuilderProtocol {

    val drawAnnounceDate: String
    val drawAnnounceJackpot: KNGameAmountModelProtocol
    val drawAnnounceMention: String?
}
