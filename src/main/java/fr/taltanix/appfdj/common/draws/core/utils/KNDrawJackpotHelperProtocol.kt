/*
 * Contract for jackpot wording used by the draw screens. Nullable announce parameters let callers
 * ask before any announce is loaded. The nullable prefix results mean no prefix should be shown.
 * Both mention builders take an optional exponent that is added only when non-empty.
 */
package fr.taltanix.appfdj.common.draws.core.utils

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

interface KNDrawJackpotHelperProtocol
{
    fun getEuromillionsJackpotPrefix(drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy) : String

    // Null only when neither the announce nor the config supplies a jackpot.
    fun getJackpot(drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy) : Long?

    fun getJackpotMillions(drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy) : String

    // Returns null for game types without a prefix rule.
    fun getJackpotPrefix(gameType : KNGameTypeEnum, drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy, fullJackpot : Boolean) : String?

    fun getJackpotPrefixV2(gameType : KNGameTypeEnum, drawAnnounce : KNDrawAnnounceProxy, gameConfig : KNRTGGamePropertiesProxy, fullJackpot : Boolean = false) : String?

    fun getKenoJackpotMention() : String

    // Yields the minimum wording whenever the announce or its jackpot is missing.
    fun getLotoJackpotPrefix(drawAnnounce : KNDrawAnnounceProxy?) : String

    // The count is inserted as given and is not formatted.
    fun getMyMillionMention(count : String, exponent : String?) : String

    // The amount and count are inserted verbatim between strong markup.
    fun getRaffleLotoMention(amount : String, count : String, exponent : String?) : String
}
