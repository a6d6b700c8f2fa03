package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

/**
 * Wrapper that groups an velsaza and the game
 * @param betJalvaRel: STO of the current Abo+
 * @param game: Game of current Abo+
 */
data class CurrentJalvaRelSTOWrapper(
    val betJalvaRel: KNZalveLia,
    val game: KNGameProxy
)
