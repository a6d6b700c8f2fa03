package app.action

import app.banner.TextUIModel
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

    data object NetworkError : UiError() {
        override val type: AccountError? get() = null
    }
}
