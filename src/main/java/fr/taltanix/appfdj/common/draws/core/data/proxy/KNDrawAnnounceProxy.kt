/*
 * Plain data holder for an announced draw: game, draw time, draw type, and an optional jackpot,
 * winner count and vpaType. Every field except gameType, gameEid and type has a default. It does
 * no parcelling.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum

import com.soywiz.klock.DateTime

data class KNDrawAnnounceProxy (
    val gameType: KNGameTypeEnum,
    val gameEid: Int,
    val drawnAt: DateTime? = null,
    private val drawDayIndex: Int = 1,
    val type: KNDrawTypeEnum,
    val jackpot: Long? = null,
    val guarantee: Boolean = false,
    val nbWinner: Int? = null,
    val vpaType: Int? = null,
    val isDefault: Boolean = false
)
