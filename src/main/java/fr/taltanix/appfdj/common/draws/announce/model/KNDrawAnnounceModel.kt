/*
 * Immutable draw announcement data: game type, jackpot and the optional date and mention are
 * exposed through the protocol.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol

data class KNDrawAnnounceModel(
    override val gameType: KNGameTypeEnum,
    private val backgroundUri: String,
    private val gameName: String,
    override val date: String? = null,
    override val jackpot: KNGameAmountModelProtocol,
    override val mention: String? = null
) : KNDrawAnnounceModelProtocol
