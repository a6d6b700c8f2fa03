/*
 * Read-only values a builder must supply: the game type plus the announcement's background URI and
 * game name.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNDrawAnnounceModelBuilderProtocol {

    val gameType: KNGameTypeEnum

    val drawAnnounceBackgroundUri: String

    val drawAnnounceGameName:      String


}
