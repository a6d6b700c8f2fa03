/*
 * Parcelable Illiko bet model filled by the mapper. Every field except gameType has a default, so
 * a blank bet needs only its game type.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.proxy

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import com.soywiz.klock.DateTime

/**
 * The mapper never passes status, so bets it builds always carry a fresh default KNBetStatusProxy.
 */
@Parcelize
data class KNBetIllikoProxy(
    val gameType: KNGameTypeEnum,
    val amount: Long = 0,
    val validationDateV2: DateTime? = null,
    val validationDate: String = "",
    val betId: String = "",
    val status: KNBetStatusProxy = KNBetStatusProxy(),
    val totalProfit: Long? = null,
    val gamification: KNBetGamificationProxy? = null,
    val obteVikAmount: Long = 0L
) : AndroidParcel
