/*
 * Lists what a bet play screen shows: FlashBallModel grids, a KNCount, the play button state, and
 * a title with a subtitle. It also reports its game type and observes the screen lifecycle.
 */
package bet.view2

import app.pack.model.FlashBallModel
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate

interface BetPlayView : ScreenLifecycleObserver {

    fun showGrids(grids: List<FlashBallModel>)

    fun showPlayCount(count: KNCount)

    fun getGameType(): KNGameTypeEnum?

    fun updatePlayButton(model: PlayBetButtonUpdate)

    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)

}
