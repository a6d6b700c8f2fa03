/*
 * Converts between Bingo variants and lobby menu types or lobby models; each when is exhaustive,
 * so a new variant or Lobby subtype stops compilation here.
 */
package mapper

import app.product.BingoVariant
import fr.taltanix.appfdj.common.core.data.common.KNLobbyTypeEnum
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

object LobbyMapper {
    fun toMenuVariant(variant: BingoVariant): KNLobbyTypeEnum = when (variant) {
        BingoVariant.BINGO -> KNLobbyTypeEnum.BINGO
        BingoVariant.ILLIKO -> KNLobbyTypeEnum.ILLIKO
    }

    /**
     * Every Illiko lobby maps to ILLIKO, whatever data it holds.
     */
    fun toVariant(lobby: Lobby): BingoVariant = when (lobby) {
        Lobby.Bingo -> BingoVariant.BINGO
        is Lobby.Illiko -> BingoVariant.ILLIKO
    }
}
