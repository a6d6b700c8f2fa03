package app.action

import app.banner.TextUIModel
import app.theme2.ThemedColor
import renvavex.BetsCreationResult.AccountError

/**
 * An error shown over the confirm screen. [type] is the account error behind it, handed back when
 * the user retries or goes back to the bet; a network failure has none.
 */
sealed class UiError {
    abstract val type: AccountError?

    data class Generic(
        val title: TextUIModel,
        val subtitle: TextUIModel,
        val textButton: TextUIModel,
        val contact: TextUIModel?,
        val accountError: AccountError
    ) : UiError() {
        override val type: AccountError get() = accountError
    }

    data class Game(
        val title: TextUIModel,
        val subtitle: TextUIModel,
        val textButton: TextUIModel,
        val contact: TextUIModel?,
        val accountError: AccountError
    ) : UiError() {
        override val type: AccountError get() = accountError
    }

    data class LimitSummary(
        val title: TextUIModel,
        val subtitle: TextUIModel,
        val textButton: TextUIModel,
        val contact: TextUIModel?,
        val phone: TextUIModel?,
        val accountError: AccountError
    ) : UiError() {
        override val type: AccountError get() = accountError
    }

    /**
     * A bet limit reached or about to be: the consumed amount in [text] with its [color], the limit
     * in [barText] over a bar of [barColor], and [typeLabel] naming the kind of limit.
     */
    sealed class Limit : UiError() {
        abstract val title: TextUIModel
        abstract val subtitle: TextUIModel
        abstract val contact: TextUIModel?
        abstract val accountError: AccountError
        abstract val color: ThemedColor
        abstract val text: TextUIModel
        abstract val barColor: ThemedColor
        abstract val barText: TextUIModel
        abstract val typeLabel: TextUIModel
        override val type: AccountError get() = accountError

        data class Daily(
            override val title: TextUIModel,
            override val subtitle: TextUIModel,
            override val contact: TextUIModel?,
            override val accountError: AccountError,
            override val color: ThemedColor,
            override val text: TextUIModel,
            override val barColor: ThemedColor,
            override val barText: TextUIModel,
            override val typeLabel: TextUIModel,
        ) : Limit()

        data class Weekly(
            override val title: TextUIModel,
            override val subtitle: TextUIModel,
            override val contact: TextUIModel?,
            override val accountError: AccountError,
            override val color: ThemedColor,
            override val text: TextUIModel,
            override val barColor: ThemedColor,
            override val barText: TextUIModel,
            override val typeLabel: TextUIModel,
        ) : Limit()
    }

    data object NetworkError : UiError() {
        override val type: AccountError? get() = null
    }
}
