/*
 * Read-only view of a built draw announce, with its date, game type, jackpot amount and optional
 * mention.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

interface KNDrawAnnounceModelProtocol {

    /**
     * Can be null, and Keno and Amigo models are built without passing a date.
     */
    val date: String?

    val gameType: KNGameTypeEnum

    val jackpot: KNGameAmountModelProtocol

    val mention: String?

}
