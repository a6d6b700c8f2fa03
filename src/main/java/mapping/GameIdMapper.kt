package mapping

import app.betting.model.GameType
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Game ids of the bet screens, from the shared layer's game type.
 */
object GameIdMapper {

    /**
     * Game id of [gameType], as the rule labels and the game themes read it.
     */
    fun toGameId(gameType: KNGameTypeEnum): GameType = gameType.toGameId()

    /**
     * Same id as [toGameId], for the screens that compare it with a [GameType].
     */
    fun toGameType(gameType: KNGameTypeEnum): GameType = toGameId(gameType)

    /**
     * Game id of [gameType] as a string, for bundles.
     */
    fun map(gameType: KNGameTypeEnum): String = toGameId(gameType).name
}
