/*
 * Describes the UI state for a game as a sealed hierarchy with two immutable variants, Classic and
 * Gamified. The base class declares the fields both variants share. Each variant overrides every
 * one of those fields and passes it unchanged to the base constructor. Classic adds an optional
 * game-in-progress model, and Gamified adds an optional items-collection summary. Code that needs
 * only the shared fields can read them through GameUiModel, and code that needs the extras
 * branches on the variant.
 */
package app.bet2

import app.banner.ReplayStickyUIModel
import app.banner.SelectionDetailsUIModel
import app.banner.WarningMessageUIModel
import bet.ui.model.BetIllikoHeaderUiModel
import bet.ui.model.Profit

/**
 * The properties are open so the data-class subclasses can redeclare them as their own constructor
 * properties. Being sealed lets a `when` over Classic and Gamified be exhaustive without an else
 * branch.
 */
sealed class GameUiModel(
    open val title: String,
    open val selectionDetailsIllikoUIModel: SelectionDetailsUIModel,
    open val legalNotice: String,
    open val replayStickyUIModel: ReplayStickyUIModel?,
    open val betIllikoHeaderUIModel: BetIllikoHeaderUiModel,
    open val betProfiUIModel: Profit,
    open val warningMessageUIModel: WarningMessageUIModel?,
    open val statusMessageUIModel: WarningMessageUIModel?,
    open val sjStatusMessage: WarningMessageUIModel?,
    open val hasTransactionHistory: Boolean
) {

    /**
     * As a data class, its equals, hashCode, copy and toString cover all eleven constructor
     * properties, including gameInProgressUIModel, which may be null.
     */
    data class Classic(
        override val title: String,
        override val selectionDetailsIllikoUIModel: SelectionDetailsUIModel,
        override val legalNotice: String,
        override val replayStickyUIModel: ReplayStickyUIModel?,
        override val betIllikoHeaderUIModel: BetIllikoHeaderUiModel,
        override val betProfiUIModel: Profit,
        override val warningMessageUIModel: WarningMessageUIModel?,
        override val statusMessageUIModel: WarningMessageUIModel?,
        override val sjStatusMessage: WarningMessageUIModel?,
        override val hasTransactionHistory: Boolean,
        val gameInProgressUIModel: GameInProgressUiModel?
    ) : GameUiModel(
        title = title,
        selectionDetailsIllikoUIModel = selectionDetailsIllikoUIModel,
        legalNotice = legalNotice,
        replayStickyUIModel = replayStickyUIModel,
        betIllikoHeaderUIModel = betIllikoHeaderUIModel,
        betProfiUIModel = betProfiUIModel,
        warningMessageUIModel = warningMessageUIModel,
        statusMessageUIModel = statusMessageUIModel,
        sjStatusMessage = sjStatusMessage,
        hasTransactionHistory = hasTransactionHistory,
    )

    /**
     * itemsCollection comes first here but last-added fields come last in Classic, so named
     * arguments avoid mixing up positions; a new base field must be added to both variants.
     */
    data class Gamified(
        val itemsCollection: ItemsCollection?,
        override val title: String,
        override val selectionDetailsIllikoUIModel: SelectionDetailsUIModel,
        override val legalNotice: String,
        override val replayStickyUIModel: ReplayStickyUIModel?,
        override val betIllikoHeaderUIModel: BetIllikoHeaderUiModel,
        override val betProfiUIModel: Profit,
        override val warningMessageUIModel: WarningMessageUIModel?,
        override val statusMessageUIModel: WarningMessageUIModel?,
        override val sjStatusMessage: WarningMessageUIModel?,
        override val hasTransactionHistory: Boolean,
    ) : GameUiModel(
        title = title,
        selectionDetailsIllikoUIModel = selectionDetailsIllikoUIModel,
        legalNotice = legalNotice,
        replayStickyUIModel = replayStickyUIModel,
        betIllikoHeaderUIModel = betIllikoHeaderUIModel,
        betProfiUIModel = betProfiUIModel,
        warningMessageUIModel = warningMessageUIModel,
        statusMessageUIModel = statusMessageUIModel,
        sjStatusMessage = sjStatusMessage,
        hasTransactionHistory = hasTransactionHistory,
    ) {

        // Holds the three counts and the icon URL exactly as given; nothing here checks how the
        // counts relate to each other.
        data class ItemsCollection(
            val nbItemCollected: Int,
            val nbItemCollectedMax: Int,
            val nbRemainingItemCollected: Int,
            val iconItemCollectedUrl: String
        )
    }
}
