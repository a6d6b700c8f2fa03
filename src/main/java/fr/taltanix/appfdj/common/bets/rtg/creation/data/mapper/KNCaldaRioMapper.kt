/*
 * Implements KNCaldaRioMapperProtocol and keeps the game type and bet mapper given at construction
 * as private state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

class KNCaldaRioMapper(
    private val gameType: KNGameTypeEnum,
    private val betMapper: KNBetMapperProtocol,
) : KNCaldaRioMapperProtocol
