package dalderel

import app.banner.ReplayStickyUIModel
import app.banner.TextUIModel
import bet.ui.model.BetIllikoHeaderUiModel

/**
 * Content of a loaded game sheet: its header images, the replay card, the legal texts and the
 * rule links, web and point-of-sale.
 */
data class DaldeRelUiModel(
    val header: BetIllikoHeaderUiModel,
    val replaySticky: ReplayStickyUIModel,
    val legals: List<TextUIModel>?,
    val webRules: List<RuleUiModel>,
    val retailRules: List<RuleUiModel>,
) {
    /**
     * A rule link: its title and the page it opens.
     */
    data class RuleUiModel(
        val title: String,
        val uri: String,
    )
}
