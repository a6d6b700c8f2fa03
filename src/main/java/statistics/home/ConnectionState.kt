/*
 * Connected holds game cards keyed by GameType; Disconnected holds no data.
 */
package statistics.home

import app.banner.GameCardUIModel
import lottery.statistics.GameType

sealed class ConnectionState {

    data class Connected(val uiModel: Map<GameType, GameCardUIModel>) : ConnectionState()

    data object Disconnected : ConnectionState()
}
