package app.bet.grid4

import app.banner.LoadingState
import app.banner.TextUIModel
import bet.ui.ball.Ball2
import bet.ui.model.AddGridUIModel
import bet.ui.model.BetEvsaTorUiModel
import bet.ui.model.BetOptionUiModel
import bet.ui.model.EditableJokerPlusUIModel
import bet.ui.model.RecapFooterUIModel
import app.bet.item.BetItem

/**
 * Sections typed as nullable, such as gridBet, betOption, addGridButton, jokerPlus and
 * evsaTorUIModel, may be absent. The selector, mention, subscription and footer models
 * are always required.
 */
data class BetPreparationUIModel(
    val gridLabel: TextUIModel,
    val gridBet: TextUIModel?,
    val betSelector: BetSelectorUIModel,
    val mentionBet: BetMentionUIModel,

    val balls: List<Ball2>,
    val selectedBalls: List<String>,

    val betOption: BetOptionUiModel?,
    val addGridButton: AddGridUIModel?,
    val shouldDisplayCrescendoLetterInformation: Boolean,


    val grids: List<BetItem>,

    val totalBet: TextUIModel,
    val validationButton: LoadingState,
    val jokerPlus: EditableJokerPlusUIModel?,
    val evsaTorUIModel: BetEvsaTorUiModel?,
    val subscriptionUIModel: BetSubscriptionUIModel,
    val announceMentions: List<TextUIModel>,

    val footer: RecapFooterUIModel
)
