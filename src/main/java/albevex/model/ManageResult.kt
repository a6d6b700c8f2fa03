package albevex.model

import app.banner.ButtonUIModel
import ui.bet.BetDraftUIModel

/**
 * What the grid creation screen shows for one draft: the selection message above the grid (null
 * when there is none), the styled draft, and the save button.
 */
data class ManageResult(
    val error: String?,
    val model: BetDraftUIModel,
    val buttonModel: ButtonUIModel
)
