/*
 * Extends the base builder contract with the Amigo fields: an optional mention and a jackpot
 * amount.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

interface KNDrawAnnounceAmigoModelBuilderProtocol : KNDrawAnnounceModelBuilderProtocol {

    val drawAnnounceMention: String?
    val drawAnnounceJackpot: KNGameAmountModelProtocol
}
