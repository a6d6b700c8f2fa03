/*
 * Builds the jackpot wording and figures for draw cards from an optional draw announce and the
 * game's configured jackpot bounds. getJackpotPrefix and getJackpotPrefixV2 pick a per-game rule
 * by game type and return null for games they do not handle. A missing or default announce leads
 * to minimum wording or to the configured minimum jackpot. The mention builders return text that
 * carries strong markup.
 */
package fr.taltanix.appfdj.common.draws.core.utils

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGamePropertiesProxy
import fr.taltanix.appfdj.common.core.data.common.api.extractMillions
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

class KNDrawJackpotHelper : KNDrawJackpotHelperProtocol
{
    fun getEurodreamsJackpotPrefix(fullJackpot : Boolean) : String =
        if(fullJackpot) "Pendant 30 ans, jusqu'à" else "Jusqu'à"

    // Checks run in order. vpaType 9 wins first. A real jackpot that is not guaranteed gets the
    // "près de" wording. Only guaranteed announces can reach the jackpotMax test. With guarantee
    // true and jackpot equal to jackpotMax the result is "Jackpot". With guarantee true and a
    // jackpot below that, or with a null announce, it is "Jackpot minimum".
    override fun getEuromillionsJackpotPrefix(drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy) : String
    {
        return if(drawAnnounce?.vpaType == 9)
        {
            "Jackpot"
        }
        else if(drawAnnounce != null && !drawAnnounce.guarantee && drawAnnounce.jackpot != null && !drawAnnounce.isDefault)
        {
            "Jackpot de près de"
        }
        else if(drawAnnounce != null && drawAnnounce.jackpot != null && drawAnnounce.jackpot == gameConfig.jackpotMax && !drawAnnounce.isDefault)
        {
            "Jackpot"
        }
        else
        {
            "Jackpot minimum"
        }
    }

    // Falls back to the configured minimum when there is no announce or it has no jackpot. The
    // result is null only if both are missing.
    override fun getJackpot(drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy) : Long? =
        drawAnnounce?.jackpot ?: gameConfig.jackpotMin

    override fun getJackpotMillions(drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy) : String
    {
        // Returns an empty string when neither the announce nor the config gives a jackpot.
        val jackpot = drawAnnounce?.jackpot ?:gameConfig.jackpotMin ?: return ""

        // A null or non-positive value from extractMillions also gives an empty string, so callers
        // never see "0".
        return jackpot.extractMillions()
            ?.takeIf { it > 0 }
            ?.toString()
            ?: ""
    }

    // The loto universe check comes first, so any type it covers takes the loto wording even if it
    // is listed below.
    override fun getJackpotPrefix(gameType : KNGameTypeEnum, drawAnnounce : KNDrawAnnounceProxy?, gameConfig : KNRTGGamePropertiesProxy, fullJackpot : Boolean) : String? =
        if(gameType.isLotoUniverse)
        {
            getLotoJackpotPrefix(drawAnnounce)
        }
        else if(gameType == KNGameTypeEnum.EURODREAMS)
        {
            getEurodreamsJackpotPrefix(fullJackpot)
        }
        else if(gameType == KNGameTypeEnum.KENO)
        {
            getKenoJackpotPrefix()
        }
        else if(gameType == KNGameTypeEnum.EUROMILLIONS)
        {
            getEuromillionsJackpotPrefix(drawAnnounce, gameConfig)
        }
        else
        {
            null
        }

    // Only handles loto universe and EUROMILLIONS. A null result means no prefix, both here and
    // from the per-game rules.
    override fun getJackpotPrefixV2(gameType : KNGameTypeEnum, drawAnnounce : KNDrawAnnounceProxy, gameConfig : KNRTGGamePropertiesProxy, fullJackpot : Boolean) : String? =
        if(gameType.isLotoUniverse)
        {
            getLotoJackpotPrefixV2(drawAnnounce)
        }
        else if(gameType == KNGameTypeEnum.EUROMILLIONS)
        {
            getEuromillionsJackpotPrefixV2(drawAnnounce, gameConfig)
        }
        else
        {
            null
        }

    override fun getKenoJackpotMention() : String = "ou <strong>100 000 € par an à vie</strong> !"

    fun getKenoJackpotPrefix() : String = "Jusqu'à"

    // A null announce, a missing jackpot or a default announce all give the minimum wording.
    override fun getLotoJackpotPrefix(drawAnnounce : KNDrawAnnounceProxy?) : String =
        if(drawAnnounce?.jackpot == null || drawAnnounce.isDefault)
        {
            "Jackpot minimum"
        }
        else
        {
            "Jackpot"
        }

    // Returns null for a real jackpot, so the V2 display shows no prefix in that case.
    fun getLotoJackpotPrefixV2(drawAnnounce : KNDrawAnnounceProxy) : String? =
        if(drawAnnounce.jackpot == null || drawAnnounce.isDefault)
        {
            "Minimum"
        }
        else
        {
            null
        }

    // vpaType 9 gives no prefix. Then a missing, default, minimum-equal or guaranteed jackpot
    // gives "Minimum". A jackpot equal to jackpotMax gives no prefix. Any other value gives "Près
    // de". So a guaranteed jackpot equal to jackpotMax still reads "Minimum".
    fun getEuromillionsJackpotPrefixV2(drawAnnounce : KNDrawAnnounceProxy, gameConfig : KNRTGGamePropertiesProxy) : String? =
        if(drawAnnounce.vpaType == 9)
        {
            null
        }
        else if(drawAnnounce.jackpot == null || drawAnnounce.isDefault || drawAnnounce.jackpot == gameConfig.jackpotMin || drawAnnounce.guarantee)
        {
            "Minimum"
        }
        else if(drawAnnounce.jackpot == gameConfig.jackpotMax)
        {
            null
        }
        else
        {
            "Près de"
        }

    override fun getMyMillionMention(count : String, exponent : String?) : String
    {
        val mention = "<strong>+ $count millionnaire</strong> garanti en France à <strong>My Million</strong>"

        // The exponent is appended only when it is non-empty, so null and "" both add nothing.
        return mention + exponent?.takeIf { it.isNotEmpty() }.orEmpty()
    }

    override fun getRaffleLotoMention(amount : String, count : String, exponent : String?) : String
    {
        val mention = "<strong>+ $count</strong> gagnants à <strong>$amount</strong> tirés au sort"

        return mention + exponent?.takeIf { it.isNotEmpty() }.orEmpty()
    }
}
