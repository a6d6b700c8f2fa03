package app.model

import bet.history.GameHistory

/**
 * A bet's game history as read from its JSON, under the name the history presenters use.
 */
typealias GameHistoryModel = GameHistory
