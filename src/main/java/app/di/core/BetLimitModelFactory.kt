/*
 * Builds the UI error models shown when a bet cannot be created, each pairing text resources with
 * an AccountError from BetsCreationResult. Most builders take no input and return a fixed
 * UiError.Generic, UiError.LimitSummary or UiError.Game made only from resource ids. Two builders
 * take a game name that becomes the subtitle's format argument. The four Items builders return
 * UiError.Limit.Daily or UiError.Limit.Weekly progress models built from two cent amounts, both
 * formatted through the injected AmountFormatter's format2 without currency. The factory keeps no
 * state besides the formatter, so each call constructs a new model and calls can come in any
 * order.
 */
package app.di.core

import app.action.UiError
import app.banner.TextUIModel
import app.ext2.toTextColorValue
import app.theme2.AccentColors
import app.theme2.FeedbackColors
import app.theme2.ThemedColor
import app.util.AmountFormatter
import app.selsarix.format2
import bet.BetResIds
import renvavex.BetsCreationResult.AccountError
import renvavex.DrawFrequency

/**
 * The formatter is used only by the four limit progress builders; every other builder works from
 * resource ids and string arguments alone.
 */
class BetLimitModelFactory(
    private val getFormattedAmountUseCase: AmountFormatter
) {

    /**
     * Differs from createDailyLimitOffModel only in the title and subtitle resources and in the
     * isAutoExcluded flag on AccountBlocked.
     */
    fun createDailyLimitOnModel() =
        UiError.Generic(
            title = TextUIModel.Res(BetResIds.accountBlockedDailyTitle),
            subtitle = TextUIModel.Res(BetResIds.accountBlockedDailySubtitle),
            textButton = TextUIModel.Res(BetResIds.accountBlockedButton),
            contact = TextUIModel.Res(BetResIds.errorFooterButton),
            accountError = AccountError.AccountBlocked(isAutoExcluded = true)
        )

    /**
     * Builds the account-blocked error without auto-exclusion, using the plain accountBlocked
     * title and subtitle with the same button and footer contact as createDailyLimitOnModel, so
     * screens can only tell the two apart by text or by isAutoExcluded.
     */
    fun createDailyLimitOffModel() =
        UiError.Generic(
            title = TextUIModel.Res(BetResIds.accountBlockedTitle),
            subtitle = TextUIModel.Res(BetResIds.accountBlockedSubtitle),
            textButton = TextUIModel.Res(BetResIds.accountBlockedButton),
            contact = TextUIModel.Res(BetResIds.errorFooterButton),
            accountError = AccountError.AccountBlocked(isAutoExcluded = false)
        )

    /**
     * Builds the user-not-certified error. Unlike the blocked models it has no contact: contact is
     * null and errorFooterButton is used as the main button text instead.
     */
    fun createWeeklyLimitOnModel() =
        UiError.Generic(
            title = TextUIModel.Res(BetResIds.userNotCertifiedTitle),
            subtitle = TextUIModel.Res(BetResIds.userNotCertifiedSubtitle),
            textButton = TextUIModel.Res(BetResIds.errorFooterButton),
            contact = null,
            accountError = AccountError.UserNotCertified
        )

    /**
     * Builds the authentication-disabled error under the generic error title; like
     * createWeeklyLimitOnModel it leaves contact null and puts errorFooterButton on the main
     * button.
     */
    fun createWeeklyLimitOffModel() =
        UiError.Generic(
            title = TextUIModel.Res(BetResIds.genericErrorTitle),
            subtitle = TextUIModel.Res(BetResIds.authenticationDisabledSubtitle),
            textButton = TextUIModel.Res(BetResIds.errorFooterButton),
            contact = null,
            accountError = AccountError.AuthenticationDisabled
        )

    /**
     * Builds the duplicate-transaction error under the generic title, with transactionErrorButton
     * as button and errorActionButton as contact. gameName is the single format argument of the
     * subtitle resource; nothing is formatted here, FormattedRes only carries the id and the
     * argument, e.g. gameName "X" is stored next to duplicateTransactionSubtitle.
     */
    fun createGameLimitModel(gameName: String): UiError.Generic = UiError.Generic(
        title = TextUIModel.Res(BetResIds.genericErrorTitle),
        subtitle = TextUIModel.Res.FormattedRes(BetResIds.duplicateTransactionSubtitle, gameName),
        textButton = TextUIModel.Res(BetResIds.transactionErrorButton),
        contact = TextUIModel.Res(BetResIds.errorActionButton),
        accountError = AccountError.BetDuplicateTransaction
    )

    /**
     * Builds the insufficient-balance error; title, subtitle and button all come from the
     * insufficientBalance resources, and the contact is the shared footer resource.
     */
    fun createGameLimitOffModel() = UiError.Generic(
        title = TextUIModel.Res(BetResIds.insufficientBalanceTitle),
        subtitle = TextUIModel.Res(BetResIds.insufficientBalanceSubtitle),
        textButton = TextUIModel.Res(BetResIds.insufficientBalanceButton),
        contact = TextUIModel.Res(BetResIds.errorFooterButton),
        accountError = AccountError.InsufficientBalance
    )

    /**
     * Builds a self-imposed daily limit model. consumedBet becomes the headline text and
     * betLimited the bar label, both formatted without the suffix. Both raw values also go
     * unchanged into BetLimitExceeded, e.g. limitedAmount = 5000 and consumedBet = 5000.
     */
    fun createDailyLimitOnItems(
        betLimited: Long,
        consumedBet: Long
    ): UiError = UiError.Limit.Daily(
        title = TextUIModel.Res(
            id = BetResIds.dailyLimitTitle
        ),
        subtitle = TextUIModel.Res(
            id = BetResIds.dailySelfLimitSubtitle
        ),
        contact = TextUIModel.Res(
            id = BetResIds.errorActionButton
        ),
        accountError = AccountError.BetLimitExceeded(
            type = DrawFrequency.DAILY,
            alreadyReach = true,
            limitedAmount = betLimited,
            consumedBet = consumedBet
        ),
        color = ThemedColor(
            light = AccentColors.accent0
        ),
        text = getFormattedAmountUseCase.format2(
            amountInCent = consumedBet,
            withCurrency = false
        ).toTextColorValue(),
        barColor = ThemedColor(
            light = AccentColors.accent1
        ),
        barText = TextUIModel.Res(
            id = BetResIds.limitAmountLabel,
            args = arrayOf(
                getFormattedAmountUseCase.format2(amountInCent = betLimited, withCurrency = false)
            )
        ),
        typeLabel = TextUIModel.Res(
            id = BetResIds.limitProgressLabel
        )
    )

    /**
     * Same layout as createDailyLimitOnItems, but alreadyReach is false. It uses the
     * feedback colours instead of the accent colours, and limitInfoButton as the contact.
     */
    fun createDailyLimitOffItems(
        betLimited: Long,
        consumedBet: Long
    ): UiError = UiError.Limit.Daily(
        title = TextUIModel.Res(
            id = BetResIds.dailyLimitTitle
        ),
        subtitle = TextUIModel.Res(
            id = BetResIds.dailyLimitSubtitle
        ),
        contact = TextUIModel.Res(
            id = BetResIds.limitInfoButton
        ),
        accountError = AccountError.BetLimitExceeded(
            type = DrawFrequency.DAILY,
            alreadyReach = false,
            limitedAmount = betLimited,
            consumedBet = consumedBet
        ),
        color = ThemedColor(
            light = FeedbackColors.feedback0
        ),
        text = getFormattedAmountUseCase.format2(
            amountInCent = consumedBet,
            withCurrency = false
        ).toTextColorValue(),
        barColor = ThemedColor(
            light = FeedbackColors.feedback1
        ),
        barText = TextUIModel.Res(
            id = BetResIds.limitAmountLabel,
            args = arrayOf(
                getFormattedAmountUseCase.format2(amountInCent = betLimited, withCurrency = false)
            )
        ),
        typeLabel = TextUIModel.Res(
            id = BetResIds.limitProgressLabel
        )
    )

    /**
     * Weekly twin of createDailyLimitOnItems: only the weekly title, the weekly self-limit
     * subtitle and DrawFrequency.WEEKLY differ, while colours, contact and labels match the daily
     * one. For betLimited = 10000 and consumedBet = 2500, 2500 is formatted without currency into
     * the headline text, 10000 is formatted the same way as the only argument of limitAmountLabel,
     * and both raw numbers are kept in BetLimitExceeded with alreadyReach = true.
     */
    fun createWeeklyLimitOnItems(
        betLimited: Long,
        consumedBet: Long
    ): UiError = UiError.Limit.Weekly(
        title = TextUIModel.Res(
            id = BetResIds.weeklyLimitTitle
        ),
        subtitle = TextUIModel.Res(
            id = BetResIds.weeklySelfLimitSubtitle
        ),
        contact = TextUIModel.Res(
            id = BetResIds.errorActionButton
        ),
        accountError = AccountError.BetLimitExceeded(
            type = DrawFrequency.WEEKLY,
            alreadyReach = true,
            limitedAmount = betLimited,
            consumedBet = consumedBet
        ),
        color = ThemedColor(
            light = AccentColors.accent0
        ),
        text = getFormattedAmountUseCase.format2(
            amountInCent = consumedBet,
            withCurrency = false
        ).toTextColorValue(),
        barColor = ThemedColor(
            light = AccentColors.accent1
        ),
        barText = TextUIModel.Res(
            id = BetResIds.limitAmountLabel,
            args = arrayOf(
                getFormattedAmountUseCase.format2(amountInCent = betLimited, withCurrency = false)
            )
        ),
        typeLabel = TextUIModel.Res(
            id = BetResIds.limitProgressLabel
        )
    )

    /**
     * Weekly counterpart of createDailyLimitOffItems: feedback colours, limitInfoButton contact,
     * and alreadyReach set to false.
     */
    fun createWeeklyLimitOffItems(
        betLimited: Long,
        consumedBet: Long
    ): UiError = UiError.Limit.Weekly(
        title = TextUIModel.Res(
            id = BetResIds.weeklyLimitTitle
        ),
        subtitle = TextUIModel.Res(
            id = BetResIds.weeklyLimitSubtitle
        ),
        contact = TextUIModel.Res(
            id = BetResIds.limitInfoButton
        ),
        accountError = AccountError.BetLimitExceeded(
            type = DrawFrequency.WEEKLY,
            alreadyReach = false,
            limitedAmount = betLimited,
            consumedBet = consumedBet
        ),
        color = ThemedColor(
            light = FeedbackColors.feedback0
        ),
        text = getFormattedAmountUseCase.format2(
            amountInCent = consumedBet,
            withCurrency = false
        ).toTextColorValue(),
        barColor = ThemedColor(
            light = FeedbackColors.feedback1
        ),
        barText = TextUIModel.Res(
            id = BetResIds.limitAmountLabel,
            args = arrayOf(
                getFormattedAmountUseCase.format2(amountInCent = betLimited, withCurrency = false)
            )
        ),
        typeLabel = TextUIModel.Res(
            id = BetResIds.limitProgressLabel
        )
    )

    /**
     * Builds the error for a bet limit that is not initialized, with title, subtitle and button
     * from the limitNotInitialized resources and the shared footer contact; its AccountError is
     * the BetLimitNotInitialized object, which carries no amounts.
     */
    fun createLimitOnModel(): UiError.Generic = UiError.Generic(
        title = TextUIModel.Res(BetResIds.limitNotInitializedTitle),
        subtitle = TextUIModel.Res(BetResIds.limitNotInitializedSubtitle),
        textButton = TextUIModel.Res(BetResIds.limitNotInitializedButton),
        contact = TextUIModel.Res(BetResIds.errorFooterButton),
        accountError = AccountError.BetLimitNotInitialized
    )

    /**
     * Builds the generic technical error. AccountError.Technical() is called with no arguments, so
     * each call gets a fresh Technical instance rather than a shared one.
     */
    fun createLimitOffModel() = UiError.Generic(
        title = TextUIModel.Res(BetResIds.genericErrorTitle),
        subtitle = TextUIModel.Res(BetResIds.technicalErrorSubtitle),
        textButton = TextUIModel.Res(BetResIds.technicalErrorButton),
        contact = TextUIModel.Res(BetResIds.errorFooterButton),
        accountError = AccountError.Technical()
    )

    /**
     * Builds a LimitSummary, the only model here with a phone field: the footer resource goes
     * there, technicalErrorButton becomes the contact and transactionErrorButton the button. Like
     * createLimitOffModel it carries a new AccountError.Technical().
     */
    fun createLimitSummaryModel() = UiError.LimitSummary(
        title = TextUIModel.Res(BetResIds.genericErrorTitle),
        subtitle = TextUIModel.Res(BetResIds.limitSummarySubtitle),
        textButton = TextUIModel.Res(BetResIds.transactionErrorButton),
        contact = TextUIModel.Res(BetResIds.technicalErrorButton),
        phone = TextUIModel.Res(BetResIds.errorFooterButton),
        accountError = AccountError.Technical()
    )

    /**
     * Builds the user-not-logged-in error, with title, subtitle and button from the
     * userNotLoggedIn resources and the shared footer contact.
     */
    fun createLimitDetailModel(): UiError.Generic = UiError.Generic(
        title = TextUIModel.Res(BetResIds.userNotLoggedInTitle),
        subtitle = TextUIModel.Res(BetResIds.userNotLoggedInSubtitle),
        textButton = TextUIModel.Res(BetResIds.userNotLoggedInButton),
        contact = TextUIModel.Res(BetResIds.errorFooterButton),
        accountError = AccountError.UserNotLoggedIn
    )

    /**
     * Builds a UiError.Game, the only model of that type here, for an unlimited subscription still
     * in progress; gameName is the subtitle's format argument, as in createGameLimitModel.
     */
    fun createGameSummaryModel(gameName: String): UiError.Game = UiError.Game(
        title = TextUIModel.Res(BetResIds.unlimitedInProgressTitle),
        subtitle = TextUIModel.Res.FormattedRes(BetResIds.unlimitedInProgressSubtitle, gameName),
        textButton = TextUIModel.Res(BetResIds.unlimitedInProgressButton),
        contact = TextUIModel.Res(BetResIds.errorFooterButton),
        accountError = AccountError.UserSubscriptionUnlimitedInProgress
    )

}
